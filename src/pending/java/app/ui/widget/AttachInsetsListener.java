package app.ui.widget;

import android.view.View;

import app.view.tree.N_2;
import app.view.tree.c0_2;

import java.util.WeakHashMap;

/**
 * Runs once: on first attach it unregisters itself before handing the view on.
 */
public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Removing first keeps a later reattach from triggering this again.
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = c0_2.a;
        N_2.c(view);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
