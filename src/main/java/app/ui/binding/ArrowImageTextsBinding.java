/*
 * Keeps a ConstraintLayout root with a back arrow, one button, an edit image, an input label and a
 * slider value text. The six references come in through the constructor in field order and are
 * final afterwards, so a screen reading sliderValue always gets the same TextView. getRoot returns
 * the root already typed as ConstraintLayout, and this class does no lookups or null checks.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout arrow_image_texts: a ConstraintLayout root and the views the screen keeps.
 */
public final class ArrowImageTextsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PsArrowBackButtonView btnBack;

    public final MaterialButton btn1;

    public final ImageView editAction;

    public final TextView inputLabelTextView;

    public final TextView sliderValue;

    public ArrowImageTextsBinding(ConstraintLayout rootView, PsArrowBackButtonView btnBack, MaterialButton btn1, ImageView editAction, TextView inputLabelTextView, TextView sliderValue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btn1 = btn1;
        this.editAction = editAction;
        this.inputLabelTextView = inputLabelTextView;
        this.sliderValue = sliderValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
