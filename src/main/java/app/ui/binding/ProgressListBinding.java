/*
 * Holds a ScrollView root with a button, an image, a progress bar and three text views. These are
 * stored straight from the constructor arguments, with no lookup or null check in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout 2131558686, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ProgressListBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton button;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    public ProgressListBinding(ScrollView root, MaterialButton button, ImageView image, ProgressBar progressBar, TextView text1, TextView text2, TextView text3) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.progressBar = progressBar;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    /**
     * The return type is widened to View, so code that needs ScrollView methods should use the
     * root field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
