package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

    public FragLteSelectPetsBinding(ConstraintLayout rootView, SwipeRefreshLayout fenceSelectCollarsSwipeRefresh, RecyclerView fenceSelectCollarsRv, MaterialButton btnNext) {
        this.rootView = rootView;
        this.fenceSelectCollarsSwipeRefresh = fenceSelectCollarsSwipeRefresh;
        this.fenceSelectCollarsRv = fenceSelectCollarsRv;
        this.btnNext = btnNext;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteSelectPetsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteSelectPetsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_select_pets, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteSelectPetsBinding bind(View view) {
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
        return new FragLteSelectPetsBinding((ConstraintLayout) view, fenceSelectCollarsSwipeRefresh, fenceSelectCollarsRv, btnNext);
    }
}
