package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.schedule.ui.SwipeTouchListener;

/**
 * The gesture listener of SwipeTouchListener (kind 1): a mostly horizontal fling, long and fast
 * enough, is handed to SwipeTouchListener.dispatchSwipe with its horizontal velocity.
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private static final float SWIPE_DISTANCE = 100f;
    private static final float SWIPE_VELOCITY = 100f;

    public final int kind;
    public final SwipeTouchListener listener;

    public SwipeGestureListener(int kind, SwipeTouchListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The detector reports the fling only when the down event is taken.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
            SwipeTouchListener.dispatchSwipe(listener, velocityX);
            return true;
        }
        return false;
    }
}
