/*
 * Bundles two material buttons and a close image under a ScrollView root, all fixed at
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout 2131558720, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ScrollTwoButtonsBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final ImageView closeImage;

    /**
     * Button order matters: button comes before button1, and both share one type, so a swap still
     * compiles.
     */
    public ScrollTwoButtonsBinding(ScrollView root, MaterialButton button, MaterialButton button1, ImageView closeImage) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
        this.closeImage = closeImage;
    }

    /**
     * Widened to View here; read the root field when the ScrollView type is needed.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
