/*
 * Holds a ScrollView root with the custom arrow back button, one MaterialButton and a
 * LinearLayoutWithSwipeGestureView. Any swipe handling belongs to that custom view. This class
 * only keeps the references handed to its constructor.
 */
package app.ui.binding;

import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView;

/**
 * Binding for layout scroll_arrow_swipe: a ScrollView root and the views the screen keeps.
 */
public final class ScrollArrowSwipeBinding implements ViewBinding {
    public final ScrollView rootView;

    public final PsArrowBackButtonView arrowButton;

    public final MaterialButton button;

    /**
     * Typed as the app's swipe-gesture LinearLayout, so gesture listeners are set on this field
     * rather than on the root.
     */
    public final LinearLayoutWithSwipeGestureView pagerListHeader;

    public ScrollArrowSwipeBinding(ScrollView rootView, PsArrowBackButtonView arrowButton, MaterialButton button, LinearLayoutWithSwipeGestureView pagerListHeader) {
        this.rootView = rootView;
        this.arrowButton = arrowButton;
        this.button = button;
        this.pagerListHeader = pagerListHeader;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
