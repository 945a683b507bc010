/*
 * Holds a ScrollView root, the custom back button, a skip button and a swipe-gesture LinearLayout.
 * The constructor stores these references unchecked, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView;

/**
 * Binding for layout scroll_back_button_swipe: a ScrollView root and the views the screen keeps.
 */
public final class ScrollBackButtonSwipeBinding implements ViewBinding {
    public final ScrollView rootView;

    public final PsArrowBackButtonView btnBack;

    public final MaterialButton btnSkip;

    /**
     * The swipe-aware view is a separate field from the root, so gesture setup must target
     * swipeArea and not rootView.
     */
    public final LinearLayoutWithSwipeGestureView swipeArea;

    public ScrollBackButtonSwipeBinding(ScrollView rootView, PsArrowBackButtonView btnBack, MaterialButton btnSkip, LinearLayoutWithSwipeGestureView swipeArea) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSkip = btnSkip;
        this.swipeArea = swipeArea;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
