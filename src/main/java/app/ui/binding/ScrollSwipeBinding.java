/*
 * Holds a ScrollView root, a nested MultiLayoutBinding and a LinearLayoutWithSwipeGestureView, so
 * a screen can handle swipes and update nested views through one binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView;

import androidx.viewbinding.ViewBinding;

public final class ScrollSwipeBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final MultiLayoutBinding nested;
    @NonNull
    public final LinearLayoutWithSwipeGestureView swipeView;

    public ScrollSwipeBinding(
            @NonNull ScrollView root,
            @NonNull MultiLayoutBinding nested,
            @NonNull LinearLayoutWithSwipeGestureView swipeView
    ) {
        this.root = root;
        this.nested = nested;
        this.swipeView = swipeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView root.
        return root;
    }

}
