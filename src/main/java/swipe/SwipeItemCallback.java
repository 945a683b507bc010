/*
 * Lets a list row be swiped left and held open so that a right-side action can be tapped. While no
 * row is open, the overridden drawing callback installs a SwipeTouchListener on the RecyclerView.
 * On release that listener checks the captured offset: past 300 pixels it marks the state
 * RIGHT_VISIBLE, disables child clicks and arms a SwipeStartTouchListener. The next press installs
 * a listener that calls handleTouchUp on release, which fires the action if the tap lands inside
 * swipeBounds and then resets everything. The fields isSwiping, swipeState and currentViewHolder
 * are shared across these listeners.
 */
package swipe;

import app.lambdas.ActionLambda;

import kotlin.jvm.internal.Intrinsics;

import host.ActionHost;
import host.ActionHostCompanion;
import host.SwipeActionListener;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import androidx.recyclerview.widget.SwipeRevealCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class SwipeItemCallback extends SwipeRevealCallback {
    /**
     * Set by the release of a swipe gesture; while it is true, b() blocks movement.
     */
    public boolean isSwiping;
    public RectF swipeBounds;
    public RecyclerView.ViewHolder currentViewHolder;
    public final SwipeActionListener swipeListener;
    /**
     * GONE means no row is held open; RIGHT_VISIBLE means a row stays swiped past the threshold.
     */
    public SwipeState swipeState;

    public SwipeItemCallback(SwipeActionListener listener) {
        this.a = -1;
        this.swipeListener = listener;
        this.swipeState = SwipeState.GONE;
    }

    public static void handleTouchUp(float dX, float dY, int actionState, Canvas canvas, MotionEvent motionEvent, RecyclerView.ViewHolder viewHolder, RecyclerView recyclerView, SwipeItemCallback swipeItemCallback, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(swipeItemCallback, "this$0");
        Intrinsics.checkNotNullParameter(canvas, "$canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // Acts only on ACTION_UP (1); any other event passes through with no change.
        if (motionEvent.getAction() == 1) {
            swipeItemCallback.drawDefault(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Swapping in a no-op listener stops this handler from seeing later events, and the
            // child views disabled while the row was open become clickable again.
            recyclerView.setOnTouchListener(new NoOpTouchListener());
            int N = recyclerView.getChildCount();
            for (int i = 0; i < N; i++) {
                recyclerView.getChildAt(i).setClickable(true);
            }
            swipeItemCallback.isSwiping = false;
            SwipeActionListener swipeListener = swipeItemCallback.swipeListener;
            // The action fires only when a listener and bounds exist, the release point lies
            // inside the bounds, and the row is held open.
            if (!(swipeListener == null || swipeItemCallback.swipeBounds == null)) {
                RectF rectF = swipeItemCallback.swipeBounds;
                if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
                    if (swipeItemCallback.swipeState == SwipeState.RIGHT_VISIBLE) {
                        ActionHostCompanion companion = ActionHost.Companion;
                        ActionHost owner = swipeListener.owner;
                        owner.dispatchAction(owner.getTitle(), new ActionLambda(owner, swipeListener.navigator, viewHolder, 1));
                    }
                }
            }
            // The reset runs on every release, whether or not the action fired, so the next swipe
            // starts from a closed row.
            swipeItemCallback.swipeState = SwipeState.GONE;
            swipeItemCallback.currentViewHolder = null;
        }
    }

    // while a swipe is held open no movement is allowed; otherwise relative start/end flags become absolute ones
    @Override
    public final int b(int defaultDragDirs, int flags) {
        if (this.isSwiping) {
            // isSwiping stays set only while a row is still held open, so once handleTouchUp
            // resets the state the following call proceeds normally.
            this.isSwiping = this.swipeState != SwipeState.GONE;
            return 0;
        }
        // Example: 0x10 with a second argument of 0 becomes 0x4, and with any other value becomes
        // 0x8; 0x20 maps the opposite way.
        int swipeFlags = 0x303030 & defaultDragDirs;
        if (swipeFlags == 0) {
            return defaultDragDirs;
        }
        int result = defaultDragDirs & (swipeFlags ^ -1);
        if (flags == 0) {
            result |= swipeFlags >> 2;
        } else {
            int shifted = swipeFlags >> 1;
            int inverseMask = 0x303030 ^ -1;
            result |= shifted & inverseMask;
            result |= (shifted & 0x303030) >> 2;
        }
        return result;
    }

    @Override
    public final void e(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (actionState == 1) {
            // While a row is held open in swipe mode (action state 1), the offset is capped at
            // -300, so a dX of -120 draws at -300 and the row cannot drift closed.
            float clampedDX = this.swipeState != SwipeState.GONE ? this.swipeState == SwipeState.RIGHT_VISIBLE ? Math.min(dX, -300.0f) : dX : dX;
            if (this.swipeState == SwipeState.GONE) {
                // Each frame of a new swipe replaces the listener, so the one present at release
                // holds the latest dX.
                recyclerView.setOnTouchListener(new SwipeTouchListener(this, clampedDX, canvas, recyclerView, viewHolder, dY, actionState, isCurrentlyActive));
            }
            super.e(canvas, recyclerView, viewHolder, clampedDX, dY, actionState, isCurrentlyActive);
        } else if (this.swipeState == SwipeState.GONE) {
            super.e(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
        // Recorded on every call, whichever branch ran.
        this.currentViewHolder = viewHolder;
    }

    // base drawing, bypassing this class's override; used from the static touch handler
    private void drawDefault(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.e(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
