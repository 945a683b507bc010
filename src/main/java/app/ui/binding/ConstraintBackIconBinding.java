/*
 * Builds a binding over an already inflated ConstraintLayout by finding its back button, an inner
 * view and a logo image by resource id, stopping with a NullPointerException that names the first
 * child not found. Only the back button and the logo image are stored, and the logo image becomes
 * the icon field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ConstraintBackIconBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final PsArrowBackButtonView backButton;
    @NonNull
    public final ImageView icon;

    public ConstraintBackIconBinding(
            @NonNull ConstraintLayout root,
            @NonNull PsArrowBackButtonView backButton,
            @NonNull ImageView icon,
            int spareParam
    ) {
        this.root = root;
        this.backButton = backButton;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintBackIconBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the chain stops it still holds the view
        // being sought; e.g. with back_button present but inner_constraint absent, the message is
        // built from R.id.inner_constraint.
        int id = R.id.back_button;
        PsArrowBackButtonView backButton = (PsArrowBackButtonView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.inner_constraint;
            ImageView innerImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (innerImage != null) {
                id = R.id.title_logo_imageview;
                ImageView titleLogoImageview = (ImageView) ViewBindings.findChildViewById(view, id);
                if (titleLogoImageview != null) {
                    // The cast requires view itself to be a ConstraintLayout; any other root type
                    // fails with ClassCastException rather than the missing-view error.
                    return new ConstraintBackIconBinding((ConstraintLayout) view, backButton, titleLogoImageview, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}
