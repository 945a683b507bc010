/*
 * Holds four views of one inflated tree: the ScrollView root, the arrow back button, an image and
 * a button. The fields are final and set only by the constructor. getRoot is declared to return
 * View rather than ScrollView, so callers who need the scroll view use rootView.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the scroll_arrow_back_image_button layout; ViewBindingFactory (app.selretra.onboarding) builds it. */
public final class ScrollArrowBackImageButtonBinding implements ViewBinding {
    public final ScrollView rootView;
    public final PsArrowBackButtonView backButton;
    public final ImageView imageView;
    public final MaterialButton button;

    public ScrollArrowBackImageButtonBinding(ScrollView rootView, PsArrowBackButtonView backButton, ImageView imageView, MaterialButton button) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.imageView = imageView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
