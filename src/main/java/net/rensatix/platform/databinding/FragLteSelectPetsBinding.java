/*
 * Binds the frag_lte_select_pets layout: a pull-to-refresh layout, a collar list, a next button, a
 * title, a loading bar and a container. bind checks the six children in order, and the constructor
 * stores them. The constructor then fills two more fields, progress and list, with the same
 * refresh layout and list objects. Each of those views is therefore reachable under two names.
 * State set through one name shows through the other, because both fields point to one object.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_select_pets: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteSelectPetsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final SwipeRefreshLayout fenceSelectCollarsSwipeRefresh;

    public final RecyclerView fenceSelectCollarsRv;

    public final MaterialButton btnNext;

    /** The fence name above the list. */
    public final TextView title;

    public final ProgressBar pbLoading;

    /** The list and its button, shown once loaded. */
    public final ConstraintLayout clContainer;

    /** The pull-to-refresh layout, as the screen's state observer names it. */
    public final SwipeRefreshLayout progress;

    /** The collar list, as the screen's state observer names it. */
    public final RecyclerView list;

    /**
     * Takes seven views but sets nine fields. progress and list are not parameters and always
     * refer to the refresh layout and list passed in.
     */
    public FragLteSelectPetsBinding(ConstraintLayout rootView, SwipeRefreshLayout fenceSelectCollarsSwipeRefresh, RecyclerView fenceSelectCollarsRv, MaterialButton btnNext, TextView title, ProgressBar pbLoading, ConstraintLayout clContainer) {
        this.rootView = rootView;
        this.fenceSelectCollarsSwipeRefresh = fenceSelectCollarsSwipeRefresh;
        this.fenceSelectCollarsRv = fenceSelectCollarsRv;
        this.btnNext = btnNext;
        this.title = title;
        this.pbLoading = pbLoading;
        this.clContainer = clContainer;
        // Same SwipeRefreshLayout instance as fenceSelectCollarsSwipeRefresh, so calling
        // setRefreshing through progress changes that view too.
        this.progress = fenceSelectCollarsSwipeRefresh;
        // Same RecyclerView instance as fenceSelectCollarsRv, so setting an adapter on list sets
        // it on that view.
        this.list = fenceSelectCollarsRv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is left unattached for the caller.
     */
    public static FragLteSelectPetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteSelectPetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root; attaching, if requested, happens next.
        View view = inflater.inflate(R.layout.frag_lte_select_pets, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteSelectPetsBinding bind(View view) {
        // The lookup order decides which id is reported. If both the refresh layout and the button
        // are missing, the message names fenceSelectCollarsSwipeRefresh.
        SwipeRefreshLayout fenceSelectCollarsSwipeRefresh = ViewBindings.findChildViewById(view, R.id.fenceSelectCollarsSwipeRefresh);
        if (fenceSelectCollarsSwipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fenceSelectCollarsSwipeRefresh)));
        }
        RecyclerView fenceSelectCollarsRv = ViewBindings.findChildViewById(view, R.id.fenceSelectCollarsRv);
        if (fenceSelectCollarsRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fenceSelectCollarsRv)));
        }
        MaterialButton btnNext = ViewBindings.findChildViewById(view, R.id.btnNext);
        if (btnNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnNext)));
        }
        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        ProgressBar pbLoading = ViewBindings.findChildViewById(view, R.id.pbLoading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pbLoading)));
        }
        ConstraintLayout clContainer = ViewBindings.findChildViewById(view, R.id.clContainer);
        if (clContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clContainer)));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new FragLteSelectPetsBinding((ConstraintLayout) view, fenceSelectCollarsSwipeRefresh, fenceSelectCollarsRv, btnNext, title, pbLoading, clContainer);
    }
}
