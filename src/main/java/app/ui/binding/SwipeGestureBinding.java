/*
 * Holds the views of a swipe-gesture screen: a back-arrow button, a button and a swipe-gesture
 * layout inside a ScrollView root. All of them come in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView;

/** View binding of the swipe_gesture layout. */
public final class SwipeGestureBinding implements ViewBinding {
    public final ScrollView root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final LinearLayoutWithSwipeGestureView gestureLayout;

    /**
     * Each view is stored as given. getRoot returns the ScrollView, so a parent can add it without
     * a cast.
     */
    public SwipeGestureBinding(ScrollView root, PsArrowBackButtonView backButton, MaterialButton button, LinearLayoutWithSwipeGestureView gestureLayout) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.gestureLayout = gestureLayout;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
