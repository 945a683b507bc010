package app.ui.widget;

import android.view.View;

import app.view.tree.N0_2;

public interface InsetsListener {
    /**
     * Receives the view, its insets and padding; returns the resulting insets.
     */
    N0_2 applyInsets(View view, N0_2 insets, Padding padding);
}
