/*
 * Holds the views of two related list layouts under one type: a scrolling variant with back button
 * and swipe refresh, and a titled variant with neither. Each constructor fills only the fields its
 * layout has and sets the rest to null. Callers must therefore null-check backButton, swipeLayout
 * and title according to which constructor built the binding.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade;

/**
 * View binding of the bottom_fade_015b layout (a ScrollView with back button and swipe refresh),
 * and of the door settings' list screen (layout 2131558663: a LinearLayout with a title, no back
 * button and no swipe refresh).
 */
public final class BottomFadeBinding implements ViewBinding {
    /**
     * Typed as ViewGroup so both the ScrollView root and the other variant's root fit; getRoot
     * returns it unchanged.
     */
    public final ViewGroup root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final PsSDTRecyclerViewBottomFade bottomFade;
    public final SwipeRefreshLayout swipeLayout;
    public final TextView title;

    /**
     * Scrolling variant: title stays null because this layout has no such view.
     */
    public BottomFadeBinding(ScrollView root, PsArrowBackButtonView backButton, MaterialButton button, ProgressBar progressBar, PsSDTRecyclerViewBottomFade bottomFade, SwipeRefreshLayout swipeLayout) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.progressBar = progressBar;
        this.bottomFade = bottomFade;
        this.swipeLayout = swipeLayout;
        this.title = null;
    }

    /**
     * Titled variant: any ViewGroup root is accepted, and the back button and swipe layout are
     * left null.
     */
    public BottomFadeBinding(ViewGroup root, MaterialButton button, ProgressBar progressBar, PsSDTRecyclerViewBottomFade bottomFade, TextView title) {
        this.root = root;
        this.backButton = null;
        this.button = button;
        this.progressBar = progressBar;
        this.bottomFade = bottomFade;
        this.swipeLayout = null;
        this.title = title;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
