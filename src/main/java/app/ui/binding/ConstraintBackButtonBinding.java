/*
 * Holds a ConstraintLayout root and the back-arrow button inside it as one view binding, so a
 * screen reaches the button as a field and hands the root out through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ConstraintBackButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final PsArrowBackButtonView backButton;


    public ConstraintBackButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull PsArrowBackButtonView backButton,
            int spareParam
    ) {
        this.root = root;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the layout itself, so adding this binding to a hierarchy adds the back button
        // with it.
        return root;
    }

}
