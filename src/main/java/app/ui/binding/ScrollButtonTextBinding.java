/*
 * Holds a ScrollView root, one button, a primary text and a nested MultiLayoutBinding whose views
 * are reached through the binding field. The constructor stores each reference as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout 2131558687, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ScrollButtonTextBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton button;
    public final MultiLayoutBinding binding;
    public final TextView primaryText;

    public ScrollButtonTextBinding(ScrollView root, MaterialButton button, MultiLayoutBinding binding, TextView primaryText) {
        this.root = root;
        this.button = button;
        this.binding = binding;
        this.primaryText = primaryText;
    }

    /**
     * Returns the root as a plain View, so callers that need ScrollView methods read root
     * directly.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
