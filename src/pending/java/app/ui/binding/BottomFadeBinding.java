package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade;

/** View binding of the bottom_fade_015b layout. */
public final class BottomFadeBinding implements ViewBinding {
    public final ScrollView root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final PsSDTRecyclerViewBottomFade bottomFade;
    public final SwipeRefreshLayout swipeLayout;

    public BottomFadeBinding(ScrollView root, PsArrowBackButtonView backButton, MaterialButton button, ProgressBar progressBar, PsSDTRecyclerViewBottomFade bottomFade, SwipeRefreshLayout swipeLayout) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.progressBar = progressBar;
        this.bottomFade = bottomFade;
        this.swipeLayout = swipeLayout;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
