package callbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * The email support screen's container touch listener: a tap outside its fields closes the soft
 * keyboard. Hands on to handlers.ContainerCallback, which does the same for other screens.
 */
public final class ContainerCallback implements View.OnTouchListener {
    private final handlers.ContainerCallback delegate;

    public ContainerCallback(Activity activity) {
        this.delegate = new handlers.ContainerCallback(activity);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return delegate.onTouch(view, event);
    }
}
