/*
 * Holds the collar list screen: a ConstraintLayout root, an add button held as a nested
 * ViewPositionBinding, an add-collar LinearLayout, a loading ProgressBar, the pet collar
 * RecyclerView and a SwipeRefreshLayout. The caller passes all six in, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout view_position_014e: a ConstraintLayout root and the views the screen keeps.
 */
public final class LteCollarsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A whole nested binding rather than a view; its own views are reached through it.
     */
    public final ViewPositionBinding addButton;

    public final LinearLayout addCollarButton;

    public final ProgressBar loadingView;

    public final RecyclerView petCollarList;

    public final SwipeRefreshLayout refreshLayout;

    public LteCollarsBinding(ConstraintLayout rootView, ViewPositionBinding addButton, LinearLayout addCollarButton, ProgressBar loadingView, RecyclerView petCollarList, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.addCollarButton = addCollarButton;
        this.loadingView = loadingView;
        this.petCollarList = petCollarList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
