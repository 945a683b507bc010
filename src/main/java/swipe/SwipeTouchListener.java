/*
 * Provides one touch listener with two behaviors picked by kind. The eight-argument constructor
 * sets kind 0, which watches a live swipe; the seven-argument one sets kind 1 with dX 0, which
 * hands every event to SwipeItemCallback.handleTouchUp. Kind 0 is installed by the drawing
 * callback and, on a release past the threshold, hands over to SwipeStartTouchListener, which
 * installs kind 1 on the next press. Both kinds return false, leaving each event to the list.
 */
package swipe;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SwipeItemCallback swipeHelper;
    public final float dX;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;

    public SwipeTouchListener(SwipeItemCallback swipeItemCallback, float dX, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive) {
        this.kind = 0;
        this.swipeHelper = swipeItemCallback;
        this.dX = dX;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    public SwipeTouchListener(SwipeItemCallback swipeItemCallback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive) {
        this.kind = 1;
        this.swipeHelper = swipeItemCallback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        // A zero offset makes handleTouchUp redraw the row with no horizontal shift, which closes
        // it.
        this.dX = 0.0f;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i;
        switch (this.kind) {
            case 0:
                SwipeItemCallback swipeItemCallback = this.swipeHelper;
                Intrinsics.checkNotNullParameter(swipeItemCallback, "this$0");
                Canvas canvas = this.canvas;
                Intrinsics.checkNotNullParameter(canvas, "$canvas");
                RecyclerView recyclerView = this.recyclerView;
                Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                boolean touchEnded = true;
                // A release is ACTION_UP (1) or ACTION_CANCEL (3); any other event clears
                // isSwiping.
                if (!(motionEvent.getAction() == 3 || motionEvent.getAction() == 1)) {
                    touchEnded = false;
                }
                swipeItemCallback.isSwiping = touchEnded;
                if (swipeItemCallback.isSwiping) {
                    // This offset was captured at the last frame before release: -350 sets
                    // RIGHT_VISIBLE, while -200 leaves the state as it was.
                    float dX = this.dX;
                    // swiped far enough to the left: keep the right action visible
                    if (dX < -300.0f) {
                        swipeItemCallback.swipeState = SwipeState.RIGHT_VISIBLE;
                    }
                    if (swipeItemCallback.swipeState != SwipeState.GONE) {
                        SwipeStartTouchListener swipeStartTouchListener = new SwipeStartTouchListener(swipeItemCallback, canvas, recyclerView, viewHolder, this.dY, this.actionState, this.isCurrentlyActive);
                        // Arms the next-press handler in place of this listener.
                        recyclerView.setOnTouchListener(swipeStartTouchListener);
                        int childCount = recyclerView.getChildCount();
                        // Child views stay unclickable until handleTouchUp re-enables them on the
                        // next release.
                        for (i = 0; i < childCount; i++) {
                            recyclerView.getChildAt(i).setClickable(false);
                        }
                    }
                }
                return false;
            default:
                SwipeItemCallback.handleTouchUp(this.dX, this.dY, this.actionState, this.canvas, motionEvent, this.viewHolder, this.recyclerView, this.swipeHelper, this.isCurrentlyActive);
                return false;
        }
    }
}
