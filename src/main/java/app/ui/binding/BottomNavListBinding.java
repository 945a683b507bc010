/*
 * Groups the views of a screen with a bottom navigation bar and two frame containers, plus a
 * nested binding for an included pet details item. It only stores the references its creator
 * passes in and exposes the ConstraintLayout as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding of the bottom_nav_list layout. */
public final class BottomNavListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout firstFrame;
    public final FrameLayout secondFrame;
    /**
     * Nested binding for an included layout; its views are reached through petDetails, not through
     * fields here.
     */
    public final ItemPetDetailsBinding petDetails;

    public BottomNavListBinding(ConstraintLayout root, BottomNavigationView bottomNavigation, FrameLayout firstFrame, FrameLayout secondFrame, ItemPetDetailsBinding petDetails) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.petDetails = petDetails;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
