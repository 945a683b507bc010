/*
 * Holds the back button, battery icon, mode-status text and container, and title text of the
 * csd_door_tab_header layout, so callers reach them without repeated lookups. inflate creates the
 * layout and hands its root to bind. bind looks up each view by id under that root and throws on
 * the first one missing, so a returned binding never holds a null view.
 * CsdStandardDoorTabBinding.bind calls bind on the view it finds under header_binding, which binds
 * the header as part of the door tab.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout csd_door_tab_header (the door tab header: back button, name, mode status and battery), written in the shape of the generated ones.
 */
public final class CsdDoorTabHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final ImageView ivBatteryLevel;
    public final TextView tvModeStatus;
    public final TextView tvProductTitle;
    public final LinearLayout modeStatusContainer;

    public CsdDoorTabHeaderBinding(ConstraintLayout rootView, ImageView btnBack, ImageView ivBatteryLevel, TextView tvModeStatus, TextView tvProductTitle, LinearLayout modeStatusContainer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivBatteryLevel = ivBatteryLevel;
        this.tvModeStatus = tvModeStatus;
        this.tvProductTitle = tvProductTitle;
        this.modeStatusContainer = modeStatusContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the caller must add getRoot() to a
     * layout itself.
     */
    public static CsdDoorTabHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and added afterwards, so bind receives
     * the layout's own root rather than the parent. Passing true with a null parent fails at
     * addView.
     */
    public static CsdDoorTabHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.csd_door_tab_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CsdDoorTabHeaderBinding bind(View rootView) {
        // id is reused for each lookup so the throw names the id just searched. For example, a
        // layout with btn_back but no iv_battery_level throws naming only iv_battery_level.
        int id;
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_battery_level;
        ImageView ivBatteryLevel = rootView.findViewById(id);
        if (ivBatteryLevel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_mode_status;
        TextView tvModeStatus = rootView.findViewById(id);
        if (tvModeStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_product_title;
        TextView tvProductTitle = rootView.findViewById(id);
        if (tvProductTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.mode_status_container;
        LinearLayout modeStatusContainer = rootView.findViewById(id);
        if (modeStatusContainer == null) {
            throw missingView(rootView, id);
        }
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here, after all five lookups pass.
        return new CsdDoorTabHeaderBinding((ConstraintLayout) rootView, btnBack, ivBatteryLevel, tvModeStatus, tvProductTitle, modeStatusContainer);
    }

    /**
     * Returns rather than throws the exception; call sites write throw missingView(...), which
     * lets each null branch end there.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
