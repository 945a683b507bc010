/*
 * Groups a ConstraintLayout root with a back arrow and two buttons as final fields, filled once by
 * the constructor. getRoot narrows its return type to ConstraintLayout. Because no lookup code is
 * declared here, whoever builds the binding decides which views fill button1 and button2.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout arrow_button: a ConstraintLayout root and the views the screen keeps.
 */
public final class ArrowButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PsArrowBackButtonView arrowButton;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public ArrowButtonBinding(ConstraintLayout rootView, PsArrowBackButtonView arrowButton, MaterialButton button1, MaterialButton button2) {
        this.rootView = rootView;
        this.arrowButton = arrowButton;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
