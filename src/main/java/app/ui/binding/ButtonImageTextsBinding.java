/*
 * Holds a ConstraintLayout root with two buttons, an image, and primary and secondary texts, all
 * stored exactly as passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout 2131558710, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ButtonImageTextsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final ImageView image;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ButtonImageTextsBinding(ConstraintLayout root, MaterialButton button, MaterialButton button1, ImageView image, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
        this.image = image;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Declared to return View, unlike most bindings here, so a caller that needs the
     * ConstraintLayout must read root or cast.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
