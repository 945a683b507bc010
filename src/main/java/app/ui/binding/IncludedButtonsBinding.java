/*
 * Carries a ConstraintLayout root with an AppCompatImageButton back arrow and a MaterialButton.
 * The class does no lookups. Its constructor stores the references it receives, and getRoot
 * returns the root typed as ConstraintLayout.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout included_buttons: a ConstraintLayout root and the views the screen keeps.
 */
public final class IncludedButtonsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageButton backArrow;

    public final MaterialButton button;

    public IncludedButtonsBinding(ConstraintLayout rootView, AppCompatImageButton backArrow, MaterialButton button) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
