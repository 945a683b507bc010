/*
 * Holds a ScrollView root, cancel and confirm Material buttons, a logo ImageView, a
 * CircleImageView and two texts. The constructor stores them once and does no lookups. getRoot
 * returns the ScrollView.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout fragment_product_setup_pet_arrival: a ScrollView root and the views the screen keeps.
 */
public final class ProductSelectBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton cancel;

    public final MaterialButton confirm;

    public final ImageView logo;

    public final CircleImageView image;

    public final TextView text;

    public final TextView headingText;

    /**
     * cancel comes before confirm here; both are MaterialButtons, so a swap would compile. text
     * and headingText also share a type and must stay in this order.
     */
    public ProductSelectBinding(ScrollView rootView, MaterialButton cancel, MaterialButton confirm, ImageView logo, CircleImageView image, TextView text, TextView headingText) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.logo = logo;
        this.image = image;
        this.text = text;
        this.headingText = headingText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
