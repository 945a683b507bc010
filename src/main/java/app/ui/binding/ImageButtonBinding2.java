/*
 * Carries a ScrollView root, a back-arrow view, a MaterialButton and an image. It only stores the
 * references its constructor receives, so the views are looked up by whoever builds it. getRoot
 * returns the ScrollView typed as such.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the image_button2 layout. */
public final class ImageButtonBinding2 implements ViewBinding {
    public final ScrollView root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final ImageView image;

    public ImageButtonBinding2(ScrollView root, PsArrowBackButtonView backButton, MaterialButton button, ImageView image) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.image = image;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
