/*
 * Holds the views of the access key setup screen as final fields: a root plus two answer buttons,
 * an icon, a circular image and a text. No inflate or bind method is declared here, so whatever
 * constructs it must supply every view; getRoot hands back the root given to the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout fragment_product_setup_access_key: a RelativeLayout root and the views the screen keeps.
 */
public final class AccessKeyBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final MaterialButton yes;

    public final MaterialButton no;

    public final ImageView icon;

    public final CircleImageView image;

    public final TextView text;

    public AccessKeyBinding(RelativeLayout rootView, MaterialButton yes, MaterialButton no, ImageView icon, CircleImageView image, TextView text) {
        this.rootView = rootView;
        this.yes = yes;
        this.no = no;
        this.icon = icon;
        this.image = image;
        this.text = text;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
