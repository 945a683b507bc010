/*
 * Binds the frag_lte_settings_wifi layout: a content container, a wifi setting row, an update
 * button and a loading bar. inflate builds the tree and hands its root to bind. bind verifies the
 * four children and passes them to the constructor. The result only holds references and keeps no
 * other state.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout frag_lte_settings_wifi: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteSettingsWifiBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout llContentView;

    public final PsSettingRowView wifiRow;

    public final MaterialButton btnUpdateWifi;

    public final ProgressBar pbLoading;

    /**
     * Stores the views without checks. A missing view is caught only in bind.
     */
    public FragLteSettingsWifiBinding(ConstraintLayout rootView, LinearLayout llContentView, PsSettingRowView wifiRow, MaterialButton btnUpdateWifi, ProgressBar pbLoading) {
        this.rootView = rootView;
        this.llContentView = llContentView;
        this.wifiRow = wifiRow;
        this.btnUpdateWifi = btnUpdateWifi;
        this.pbLoading = pbLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root has no layout params from a container and is not attached
     * anywhere.
     */
    public static FragLteSettingsWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteSettingsWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind gets the layout root; the parent only lends layout
        // params.
        View view = inflater.inflate(R.layout.frag_lte_settings_wifi, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteSettingsWifiBinding bind(View view) {
        // Each lookup searches below the root. The first missing id in this order is the one named
        // in the exception, and the later lookups are skipped.
        LinearLayout llContentView = ViewBindings.findChildViewById(view, R.id.llContentView);
        if (llContentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llContentView)));
        }
        PsSettingRowView wifiRow = ViewBindings.findChildViewById(view, R.id.wifiRow);
        if (wifiRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.wifiRow)));
        }
        MaterialButton btnUpdateWifi = ViewBindings.findChildViewById(view, R.id.btnUpdateWifi);
        if (btnUpdateWifi == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnUpdateWifi)));
        }
        ProgressBar pbLoading = ViewBindings.findChildViewById(view, R.id.pbLoading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pbLoading)));
        }
        // Fails with ClassCastException if the layout root is not a ConstraintLayout.
        return new FragLteSettingsWifiBinding((ConstraintLayout) view, llContentView, wifiRow, btnUpdateWifi, pbLoading);
    }
}
