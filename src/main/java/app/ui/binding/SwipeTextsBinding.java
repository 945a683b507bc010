/*
 * Holds a swipe-gesture root, a button, a nested MultiLayoutBinding and a second swipe view. It
 * has the same shape as SwipeButtonBinding but is a separate type tied to a different layout.
 */
package app.ui.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView;

/**
 * Binding of layout 2131558690, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class SwipeTextsBinding implements ViewBinding {
    public final LinearLayoutWithSwipeGestureView root;
    public final MaterialButton button;
    public final MultiLayoutBinding binding;
    public final LinearLayoutWithSwipeGestureView swipeView;

    public SwipeTextsBinding(LinearLayoutWithSwipeGestureView root, MaterialButton button, MultiLayoutBinding binding, LinearLayoutWithSwipeGestureView swipeView) {
        this.root = root;
        this.button = button;
        this.binding = binding;
        this.swipeView = swipeView;
    }

    /**
     * Returns the swipe-gesture root as a plain View. Use the root field to reach its own methods.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
