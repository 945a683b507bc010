/*
 * Holds the views of an update result screen: a LinearLayout root, a customer care button, a
 * primary button, an icon, a message and a title. The constructor stores each view as given and
 * checks nothing. getRoot hands back the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout 2131558704, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class FragGpsbObUpdateResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton btnObUpdateResultCustomerCare;
    public final MaterialButton btnObUpdateResultPrimary;
    public final ImageView ivObUpdateResultIcon;
    public final TextView tvObUpdateResultMessage;
    public final TextView tvObUpdateResultTitle;

    /**
     * The two buttons share a type, and so do the two texts, so swapping arguments in a positional
     * call compiles and silently binds the wrong views.
     */
    public FragGpsbObUpdateResultBinding(LinearLayout root, MaterialButton btnObUpdateResultCustomerCare, MaterialButton btnObUpdateResultPrimary, ImageView ivObUpdateResultIcon, TextView tvObUpdateResultMessage, TextView tvObUpdateResultTitle) {
        this.root = root;
        this.btnObUpdateResultCustomerCare = btnObUpdateResultCustomerCare;
        this.btnObUpdateResultPrimary = btnObUpdateResultPrimary;
        this.ivObUpdateResultIcon = ivObUpdateResultIcon;
        this.tvObUpdateResultMessage = tvObUpdateResultMessage;
        this.tvObUpdateResultTitle = tvObUpdateResultTitle;
    }

    /**
     * The declared return type is View, even though the field is a LinearLayout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
