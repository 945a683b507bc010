/*
 * One-shot global layout listener: on the first layout pass it unregisters itself from the view's
 * tree observer and then runs the supplied callback.
 */
package app.ui.listeners;

import app.functional.Supplier;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Supplier callback;
    public final View view;

    public LayoutListener(View view, Supplier supplier) {
        this.view = view;
        this.callback = supplier;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        // Removing the listener before the call keeps later layout passes from running the
        // callback again; the callback still runs if no observer is returned.
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        this.callback.get();
    }
}
