/*
 * Holds a ScrollView root together with a back arrow, two buttons, an inner ConstraintLayout, an
 * image and a text. All seven references are handed to the constructor and kept as final fields,
 * so the same view objects stay in use for the binding's life. getRoot returns the ScrollView
 * root, and this class declares no lookup, inflate or null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the avatar2 layout. */
public final class AvatarBinding2 implements ViewBinding {
    public final ScrollView root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final ConstraintLayout layout;
    public final ImageView image;
    public final TextView text;

    public AvatarBinding2(ScrollView root, PsArrowBackButtonView backButton, MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout layout, ImageView image, TextView text) {
        this.root = root;
        this.backButton = backButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.layout = layout;
        this.image = image;
        this.text = text;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
