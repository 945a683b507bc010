/*
 * Holds the frag_scf3_ob_wifi_select views: a back arrow, primary and secondary buttons, a
 * ConstraintLayout block, a RecyclerView, a SwipeRefreshLayout and two text views, under a
 * LinearLayout root. The inflate overloads end in bind, which resolves the eight children in order
 * and throws on the first absent id. Besides the public fields, six getters return the same
 * objects under role names, so a field and its getter always refer to one view.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf3_ob_wifi_select, written in the shape of the generated ones.
 */
public final class FragScf3ObWifiSelectBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Fields keep the layout's id names; the getters below are aliases, not copies, so a change
     * made through either reaches the same view.
     */
    public final PsArrowBackButtonView backButton;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout stepLayout;
    public final RecyclerView rvScfWifiList;
    public final SwipeRefreshLayout wifiSwipeRefresh;
    public final TextView title;
    public final TextView wifiName;

    public FragScf3ObWifiSelectBinding(LinearLayout rootView, PsArrowBackButtonView backButton, MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout stepLayout, RecyclerView rvScfWifiList, SwipeRefreshLayout wifiSwipeRefresh, TextView title, TextView wifiName) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.stepLayout = stepLayout;
        this.rvScfWifiList = rvScfWifiList;
        this.wifiSwipeRefresh = wifiSwipeRefresh;
        this.title = title;
        this.wifiName = wifiName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    // The setup steps name these views after their roles: back, continue (primary), manual
    // network (secondary), the pull-to-refresh list, the instructions block and its description.
    public PsArrowBackButtonView getBtnBack() {
        return backButton;
    }

    public MaterialButton getBtnContinue() {
        return primaryButton;
    }

    public MaterialButton getBtnManualNetwork() {
        return secondaryButton;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return wifiSwipeRefresh;
    }

    public ConstraintLayout getClSetupInstructions() {
        return stepLayout;
    }

    /**
     * This getter returns the view bound from id title; the view from id wifi_name is reachable
     * only through the wifiName field.
     */
    public TextView getTvBottomDescription() {
        return title;
    }

    public static FragScf3ObWifiSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so the parent only lends layout params; the root is added by
     * hand when attachToParent is true, which fails with a NullPointerException if the parent is
     * null.
     */
    public static FragScf3ObWifiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf3_ob_wifi_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is back_button, primary_button, secondary_button, step_layout,
     * rv_scf_wifi_list, wifi_swipe_refresh, title, wifi_name; with several missing, the exception
     * names the earliest in that order, and no later lookup runs.
     */
    public static FragScf3ObWifiSelectBinding bind(View rootView) {
        int id;
        id = R.id.back_button;
        PsArrowBackButtonView backButton = rootView.findViewById(id);
        if (backButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.primary_button;
        MaterialButton primaryButton = rootView.findViewById(id);
        if (primaryButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.secondary_button;
        MaterialButton secondaryButton = rootView.findViewById(id);
        if (secondaryButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step_layout;
        ConstraintLayout stepLayout = rootView.findViewById(id);
        if (stepLayout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_scf_wifi_list;
        RecyclerView rvScfWifiList = rootView.findViewById(id);
        if (rvScfWifiList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.wifi_swipe_refresh;
        SwipeRefreshLayout wifiSwipeRefresh = rootView.findViewById(id);
        if (wifiSwipeRefresh == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.wifi_name;
        TextView wifiName = rootView.findViewById(id);
        if (wifiName == null) {
            throw missingView(rootView, id);
        }
        // The unchecked cast runs after all eight lookups, so a root of another type fails with
        // ClassCastException, not the missing-view error.
        return new FragScf3ObWifiSelectBinding((LinearLayout) rootView, backButton, primaryButton, secondaryButton, stepLayout, rvScfWifiList, wifiSwipeRefresh, title, wifiName);
    }

    /**
     * Builds the error rather than throwing it, so each check can use throw; getResourceName turns
     * the numeric id into its full package:type/entry name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
