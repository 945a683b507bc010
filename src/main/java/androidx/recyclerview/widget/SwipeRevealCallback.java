package androidx.recyclerview.widget;

import android.graphics.Canvas;

/**
 * Base of the swipe-to-reveal row callbacks (swipe.SwipeItemCallback): rows swipe left only and
 * never move; a row swiped past the threshold is redrawn in place rather than removed. b and e are
 * ItemTouchHelper.Callback's convertToAbsoluteDirection and onChildDraw under the names the
 * subclasses override.
 */
public abstract class SwipeRevealCallback extends ItemTouchHelper.Callback {
    /** The cached maximum drag scroll speed; -1 until measured. */
    public int a = -1;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The row stays in the list: its action is taken from the revealed area instead.
        RecyclerView.Adapter adapter = viewHolder.getBindingAdapter();
        int position = viewHolder.getBindingAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return b(flags, layoutDirection);
    }

    public int b(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        e(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public void e(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
