/*
 * Holds the views of the constraint_back_button_01b8 layout: a ScrollView root, a left and a right
 * button, and the nested binding of its back-button part. It has no inflate or bind, so the code
 * that constructs it supplies the views, and getRoot returns the ScrollView.
 */
package binding;

import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ConstraintBackButtonBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout constraint_back_button_01b8: a ScrollView root and the views the screen keeps.
 */
public final class RowButtonsBackBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton buttonLeft;

    public final MaterialButton buttonRight;

    public final ConstraintBackButtonBinding backButtonBinding;

    public RowButtonsBackBinding(ScrollView rootView, MaterialButton buttonLeft, MaterialButton buttonRight, ConstraintBackButtonBinding backButtonBinding) {
        this.rootView = rootView;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.backButtonBinding = backButtonBinding;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
