/*
 * Wraps the schedule tab layout for typed access. inflate builds the view tree from its layout
 * resource and passes the root to bind. bind fetches the logo image, the empty-schedule title, the
 * get-started button and the schedule list by resource id. It stops with an exception at the first
 * view it cannot find, so a returned object holds four non-null child views as public final
 * fields, with the ConstraintLayout root served by getRoot.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_dashboard_tab_schedule (the door schedule tab), written in the shape of the generated ones.
 */
public final class FragCsdDashboardTabScheduleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivCSDLogo;
    public final TextView tvNoScheduleTitle;
    public final MaterialButton btnGetStarted;
    public final RecyclerView rvSchedule;

    public FragCsdDashboardTabScheduleBinding(ConstraintLayout rootView, ImageView ivCSDLogo, TextView tvNoScheduleTitle, MaterialButton btnGetStarted, RecyclerView rvSchedule) {
        this.rootView = rootView;
        this.ivCSDLogo = ivCSDLogo;
        this.tvNoScheduleTitle = tvNoScheduleTitle;
        this.btnGetStarted = btnGetStarted;
        this.rvSchedule = rvSchedule;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragCsdDashboardTabScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false so that it returns the inflated layout root, which bind
     * needs, instead of the parent. The parent still supplies layout parameters, and attaching is
     * then done here by hand. attachToParent true requires a non-null parent.
     */
    public static FragCsdDashboardTabScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_dashboard_tab_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the four children in a fixed order, and the first null result throws, so the
     * message names only that id. A root that is not a ConstraintLayout fails the final cast with
     * ClassCastException.
     */
    public static FragCsdDashboardTabScheduleBinding bind(View rootView) {
        int id;
        id = R.id.iv_csd_logo;
        ImageView ivCSDLogo = rootView.findViewById(id);
        if (ivCSDLogo == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_no_schedule_title;
        TextView tvNoScheduleTitle = rootView.findViewById(id);
        if (tvNoScheduleTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_get_started;
        MaterialButton btnGetStarted = rootView.findViewById(id);
        if (btnGetStarted == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_schedule;
        RecyclerView rvSchedule = rootView.findViewById(id);
        if (rvSchedule == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdDashboardTabScheduleBinding((ConstraintLayout) rootView, ivCSDLogo, tvNoScheduleTitle, btnGetStarted, rvSchedule);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
