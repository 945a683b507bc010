/*
 * Touch listener that consumes no event; installing it replaces an earlier swipe listener on the
 * list.
 */
package swipe;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
