/*
 * Inflates or wraps the frag_csd_dashboard_tab_activities layout beside its LinearLayout root. It
 * exposes a date text, an empty-state container, a swipe-refresh layout and the activities list.
 * Two constructors accept the same views in different orders, the second forwarding to the first.
 * inflate passes the new tree to bind, which checks each id in turn, throws on the first absent
 * one, then builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_dashboard_tab_activities (the door activities tab), written in the shape of the generated ones.
 */
public final class CsdActivitiesTabBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView dateText;
    public final LinearLayout lytRvActivitiesEmptyContainer;
    public final SwipeRefreshLayout srlActivities;
    public final RecyclerView rvActivities;

    /**
     * The primary constructor; its argument order matches the lookup order in bind.
     */
    public CsdActivitiesTabBinding(LinearLayout rootView, TextView dateText, LinearLayout lytRvActivitiesEmptyContainer, SwipeRefreshLayout srlActivities, RecyclerView rvActivities) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.lytRvActivitiesEmptyContainer = lytRvActivitiesEmptyContainer;
        this.srlActivities = srlActivities;
        this.rvActivities = rvActivities;
    }

    /** The activities tab as FragmentBindingFactory finds it: container, list, refresh layout, then the count text. */
    public CsdActivitiesTabBinding(LinearLayout rootView, LinearLayout lytRvActivitiesEmptyContainer, RecyclerView rvActivities, SwipeRefreshLayout srlActivities, TextView dateText) {
        // Only reorders the arguments into the primary constructor. Java picks an overload from
        // the argument types, but the two LinearLayout parameters can still be swapped by a caller
        // without a compile error.
        this(rootView, dateText, lytRvActivitiesEmptyContainer, srlActivities, rvActivities);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CsdActivitiesTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CsdActivitiesTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the new root is returned; it joins parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_csd_dashboard_tab_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CsdActivitiesTabBinding bind(View rootView) {
        int id;
        // id is updated before each lookup so missingView reports the id that failed.
        id = R.id.date_text;
        TextView dateText = rootView.findViewById(id);
        if (dateText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.lyt_rv_activities_empty_container;
        LinearLayout lytRvActivitiesEmptyContainer = rootView.findViewById(id);
        if (lytRvActivitiesEmptyContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.srl_activities;
        SwipeRefreshLayout srlActivities = rootView.findViewById(id);
        if (srlActivities == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_activities;
        RecyclerView rvActivities = rootView.findViewById(id);
        if (rvActivities == null) {
            throw missingView(rootView, id);
        }
        // A root that isn't a LinearLayout throws ClassCastException here, after all four lookups
        // have passed.
        return new CsdActivitiesTabBinding((LinearLayout) rootView, dateText, lytRvActivitiesEmptyContainer, srlActivities, rvActivities);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
