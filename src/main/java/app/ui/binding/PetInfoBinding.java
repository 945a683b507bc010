/*
 * Holds a RelativeLayout root with a back button, a logo ImageView, a CircleImageView and one
 * text. The constructor sets all of them once and does no lookups or checks. getRoot returns the
 * RelativeLayout so callers need no cast.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout fragment_product_setup_review_info: a RelativeLayout root and the views the screen keeps.
 */
public final class PetInfoBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final MaterialButton back;

    public final ImageView logo;

    public final CircleImageView image;

    public final TextView text;

    /**
     * Argument order follows field order; each value is stored unchanged, nulls included.
     */
    public PetInfoBinding(RelativeLayout rootView, MaterialButton back, ImageView logo, CircleImageView image, TextView text) {
        this.rootView = rootView;
        this.back = back;
        this.logo = logo;
        this.image = image;
        this.text = text;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
