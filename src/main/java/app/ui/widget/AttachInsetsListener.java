package app.ui.widget;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Runs once: on first attach it unregisters itself and asks for the window insets again.
 */
public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removing first keeps a later reattach from triggering this again.
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
