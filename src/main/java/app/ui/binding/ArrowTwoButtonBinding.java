/*
 * Holds a left and a right button and a back arrow under a ConstraintLayout root, all final and
 * set by the constructor. The constructor takes the two buttons before the back arrow, so callers
 * must pass them in that order. getRoot returns the root unchanged.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout arrow_two_button: a ConstraintLayout root and the views the screen keeps.
 */
public final class ArrowTwoButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnLeft;

    public final MaterialButton btnRight;

    public final PsArrowBackButtonView backArrow;

    public ArrowTwoButtonBinding(ConstraintLayout rootView, MaterialButton btnLeft, MaterialButton btnRight, PsArrowBackButtonView backArrow) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.backArrow = backArrow;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
