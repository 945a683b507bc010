/*
 * Holds the views of a scrolling list screen: a button, a constraint layout, a progress bar, a
 * bottom-faded list view, a pull-to-refresh layout and a text label. The caller supplies them all
 * already found, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade;

/** View binding of the swipe_list layout. */
public final class SwipeListBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton button;
    public final ConstraintLayout layout;
    public final ProgressBar progressBar;
    public final PsSDTRecyclerViewBottomFade bottomFade;
    public final SwipeRefreshLayout swipeLayout;
    public final TextView text;

    /**
     * Arguments are positional and each has a distinct type, so a swapped pair fails to compile.
     * Nothing is checked for null, so the screen using swipeLayout or progressBar must rely on the
     * caller having found them.
     */
    public SwipeListBinding(ScrollView root, MaterialButton button, ConstraintLayout layout, ProgressBar progressBar, PsSDTRecyclerViewBottomFade bottomFade, SwipeRefreshLayout swipeLayout, TextView text) {
        this.root = root;
        this.button = button;
        this.layout = layout;
        this.progressBar = progressBar;
        this.bottomFade = bottomFade;
        this.swipeLayout = swipeLayout;
        this.text = text;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
