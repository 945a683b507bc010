/*
 * Waits for the next press on the list while a row is held open. On ACTION_DOWN (0) it replaces
 * itself with a SwipeTouchListener of the release-handling kind, passing along its captured
 * canvas, list, row and values. It always returns false, so the press still reaches the list's
 * normal handling.
 */
package swipe;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeStartTouchListener implements View.OnTouchListener {
    public final SwipeItemCallback swipeHelper;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * Filled by SwipeTouchListener with its vertical offset and forwarded as the dY argument of
     * the new listener.
     */
    public final float dX;
    public final int actionState;
    public final boolean isCurrentlyActive;

    public SwipeStartTouchListener(SwipeItemCallback swipeItemCallback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, int actionState, boolean isCurrentlyActive) {
        this.swipeHelper = swipeItemCallback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwipeItemCallback swipeItemCallback = this.swipeHelper;
        Intrinsics.checkNotNullParameter(swipeItemCallback, "this$0");
        Canvas canvas = this.canvas;
        Intrinsics.checkNotNullParameter(canvas, "$canvas");
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // Other actions leave this listener in place, so only a fresh press arms the release
        // handler.
        if (motionEvent.getAction() == 0) {
            recyclerView.setOnTouchListener(new SwipeTouchListener(swipeItemCallback, canvas, recyclerView, viewHolder, this.dX, this.actionState, this.isCurrentlyActive));
        }
        return false;
    }
}
