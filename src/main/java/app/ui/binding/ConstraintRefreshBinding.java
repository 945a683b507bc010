/*
 * Inflates or wraps the view_position_016e layout under a ConstraintLayout root. It exposes a
 * nested binding for an included section plus the add button, the loading indicator, the list and
 * the swipe-refresh container. bind checks each view in turn and throws on the first missing id.
 * Only when every lookup succeeds is the binding built, so its fields are never null.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout view_position_016e: a ConstraintLayout root and the views the screen keeps.
 */
public final class ConstraintRefreshBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A nested binding wrapping the view found under content_9, not a view itself.
     */
    public final ViewPositionBinding simcard;

    public final LinearLayout addSIMCardButton;

    /**
     * Typed as ProgressBar and found under the seekBar id.
     */
    public final ProgressBar loadingView;

    public final RecyclerView simCardsList;

    public final SwipeRefreshLayout simCardsRefreshLayout;

    public ConstraintRefreshBinding(ConstraintLayout rootView, ViewPositionBinding simcard, LinearLayout addSIMCardButton, ProgressBar loadingView, RecyclerView simCardsList, SwipeRefreshLayout simCardsRefreshLayout) {
        this.rootView = rootView;
        this.simcard = simcard;
        this.addSIMCardButton = addSIMCardButton;
        this.loadingView = loadingView;
        this.simCardsList = simCardsList;
        this.simCardsRefreshLayout = simCardsRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConstraintRefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConstraintRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the new root; adding it to parent is done by
        // hand and needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_position_016e, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each kept view; a missing one fails with the name of its id. */
    public static ConstraintRefreshBinding bind(View view) {
        // The included section is only checked for presence here; the nested binding is built from
        // it right after, before the remaining views are looked up.
        View simcardView = ViewBindings.findChildViewById(view, R.id.content_9);
        if (simcardView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content_9)));
        }
        ViewPositionBinding simcard = new ViewPositionBinding(simcardView, 0);
        LinearLayout addSIMCardButton = ViewBindings.findChildViewById(view, R.id.addSIMCardButton);
        if (addSIMCardButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.addSIMCardButton)));
        }
        ProgressBar loadingView = ViewBindings.findChildViewById(view, R.id.seekBar);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.seekBar)));
        }
        RecyclerView simCardsList = ViewBindings.findChildViewById(view, R.id.simCardsList);
        if (simCardsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.simCardsList)));
        }
        // Looked up on its own rather than through the list, so the refresh layout and the list
        // must each carry their own id in the layout.
        SwipeRefreshLayout simCardsRefreshLayout = ViewBindings.findChildViewById(view, R.id.simCardsRefreshLayout);
        if (simCardsRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.simCardsRefreshLayout)));
        }
        // The cast of the root throws ClassCastException for a root that isn't a ConstraintLayout.
        return new ConstraintRefreshBinding((ConstraintLayout) view, simcard, addSIMCardButton, loadingView, simCardsList, simCardsRefreshLayout);
    }
}
