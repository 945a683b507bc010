package binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.binding.MultiLayoutBinding;

import net.rensatix.platform.views.customview.LinearLayoutWithSwipeGestureView;

/**
 * Binding of the last onboarding info page (frag_scf3_info_page_three), built by PageThreeInflater:
 * its get-started button, the back/skip row and the swipe area.
 */
public final class LtePagerBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton getStarted;
    public final MultiLayoutBinding nested;
    public final LinearLayoutWithSwipeGestureView swipeView;

    public LtePagerBinding(ScrollView root, MaterialButton getStarted, MultiLayoutBinding nested,
            LinearLayoutWithSwipeGestureView swipeView) {
        this.root = root;
        this.getStarted = getStarted;
        this.nested = nested;
        this.swipeView = swipeView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
