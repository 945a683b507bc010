/*
 * Wraps the schedule-disabled layout, whose only bound view is its ConstraintLayout root. inflate
 * builds the view tree and hands the root to bind, which casts it without looking up any child, so
 * binding cannot fail for a missing id.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_dashboard_tab_schedule_disabled (the schedule tab of a door without schedules), written in the shape of the generated ones.
 */
public final class FragCsdDashboardTabScheduleDisabledBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragCsdDashboardTabScheduleDisabledBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragCsdDashboardTabScheduleDisabledBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false so the returned view is the layout root. It is added to parent
     * only when attachToParent is true, and that case needs a non-null parent.
     */
    public static FragCsdDashboardTabScheduleDisabledBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_dashboard_tab_schedule_disabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view that is not a ConstraintLayout fails the cast with ClassCastException.
     */
    public static FragCsdDashboardTabScheduleDisabledBinding bind(View rootView) {
        int id;
        return new FragCsdDashboardTabScheduleDisabledBinding((ConstraintLayout) rootView);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
