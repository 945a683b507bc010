/*
 * Inflates or binds the dashboard layout and exposes its header, a tab content frame, a connect
 * frame and the bottom navigation as typed fields, with the header wrapped in an
 * ArrowBackLinearBinding built here. bind makes no presence checks: each lookup is cast and stored
 * as found, so an absent child leaves a null field, while an absent header fails at once when its
 * children are searched.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.ArrowBackLinearBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout act_sdt_dashboard (the training collar dashboard), written in the shape of
 * the generated ones: the header, the tab container, the connect overlay and the bottom navigation.
 */
public final class ActSdtDashboardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ArrowBackLinearBinding header;
    public final FrameLayout frmlytContainer;
    /**
     * Found under the container ID; the tab frame frmlytContainer has its own ID of that name.
     */
    public final FrameLayout flytConnect;
    public final BottomNavigationView bnvDashboard;
    /** The same bottom bar under the name FirebaseStateHolder (kind 5) reads. */
    public final BottomNavigationView bottomNav;

    public ActSdtDashboardBinding(LinearLayout rootView, ArrowBackLinearBinding header, FrameLayout frmlytContainer, FrameLayout flytConnect, BottomNavigationView bnvDashboard) {
        this.rootView = rootView;
        this.header = header;
        this.frmlytContainer = frmlytContainer;
        this.flytConnect = flytConnect;
        this.bnvDashboard = bnvDashboard;
        // Same object as bnvDashboard, so listeners or state set through either name apply to one
        // view.
        this.bottomNav = bnvDashboard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActSdtDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActSdtDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_sdt_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActSdtDashboardBinding bind(View rootView) {
        LinearLayout headerView = rootView.findViewById(R.id.header);
        // backButton and title are searched only inside headerView's subtree, so matching IDs
        // elsewhere in the screen are not picked up.
        ArrowBackLinearBinding header = new ArrowBackLinearBinding(headerView, (PsArrowBackButtonView) headerView.findViewById(R.id.backButton), (TextView) headerView.findViewById(R.id.title));
        return new ActSdtDashboardBinding((LinearLayout) rootView, header, (FrameLayout) rootView.findViewById(R.id.frmlytContainer), (FrameLayout) rootView.findViewById(R.id.container), (BottomNavigationView) rootView.findViewById(R.id.bnvDashboard));
    }
}
