/*
 * Holds a RelativeLayout root with confirm, cancel and customise buttons, a logo, a circular
 * profile image from the CircleImageView library, and title and description texts. The caller
 * finds and passes every view; nothing is looked up or null-checked here, and getRoot returns the
 * given root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout fragment_product_setup_select_product: a RelativeLayout root and the views the screen keeps.
 */
public final class CustomiseBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final MaterialButton confirm;

    public final MaterialButton cancel;

    public final MaterialButton customiseButton;

    public final ImageView customiseLogo;

    public final CircleImageView customiseProfileImage;

    public final TextView customiseTitle;

    public final TextView customiseDescription;

    /**
     * Three MaterialButton parameters come in a row, so confirm, cancel and customiseButton must
     * be passed in that order. A swap still compiles and would attach a handler to the wrong
     * button.
     */
    public CustomiseBinding(RelativeLayout rootView, MaterialButton confirm, MaterialButton cancel, MaterialButton customiseButton, ImageView customiseLogo, CircleImageView customiseProfileImage, TextView customiseTitle, TextView customiseDescription) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.cancel = cancel;
        this.customiseButton = customiseButton;
        this.customiseLogo = customiseLogo;
        this.customiseProfileImage = customiseProfileImage;
        this.customiseTitle = customiseTitle;
        this.customiseDescription = customiseDescription;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
