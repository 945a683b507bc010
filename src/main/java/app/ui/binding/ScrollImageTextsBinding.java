/*
 * Bundles a scrolling screen's image and two text views behind final fields that the constructor
 * sets once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout 2131558681, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ScrollImageTextsBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView image;
    public final TextView text1;
    public final TextView text2;

    public ScrollImageTextsBinding(ScrollView root, ImageView image, TextView text1, TextView text2) {
        this.root = root;
        this.image = image;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * Declared to return View, so callers who need the ScrollView type should read the root field
     * instead of casting.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
