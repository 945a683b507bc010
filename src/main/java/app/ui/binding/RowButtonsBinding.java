/*
 * Holds a ScrollView root, a left and a right button, a subheading and one nested
 * ConstraintBackIconBinding. The nested binding's views are reached through that object. The
 * constructor assigns everything as passed.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout row_buttons: a ScrollView root and the views the screen keeps.
 */
public final class RowButtonsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton buttonLeft;

    public final MaterialButton buttonRight;

    public final ConstraintBackIconBinding backIconBinding;

    public final TextView subheading;

    /**
     * buttonLeft and buttonRight are both MaterialButtons, so swapping their arguments still
     * compiles but mirrors the controls.
     */
    public RowButtonsBinding(ScrollView rootView, MaterialButton buttonLeft, MaterialButton buttonRight, ConstraintBackIconBinding backIconBinding, TextView subheading) {
        this.rootView = rootView;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.backIconBinding = backIconBinding;
        this.subheading = subheading;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
