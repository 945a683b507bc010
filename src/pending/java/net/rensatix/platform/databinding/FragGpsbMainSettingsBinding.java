package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * View binding of layout frag_gpsb_main_settings, written in the shape of the generated ones.
 */
public final class FragGpsbMainSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsSettingRowView deviceHealthRow;
    public final PsSettingRowView deviceSettingsRow;
    public final PsSettingRowView lightingRow;
    public final PsSettingRowView replacementRow;
    public final PsSettingRowView schedulesRow;

    public FragGpsbMainSettingsBinding(LinearLayout rootView, PsSettingRowView deviceHealthRow, PsSettingRowView deviceSettingsRow, PsSettingRowView lightingRow, PsSettingRowView replacementRow, PsSettingRowView schedulesRow) {
        this.rootView = rootView;
        this.deviceHealthRow = deviceHealthRow;
        this.deviceSettingsRow = deviceSettingsRow;
        this.lightingRow = lightingRow;
        this.replacementRow = replacementRow;
        this.schedulesRow = schedulesRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbMainSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbMainSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_main_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbMainSettingsBinding bind(View rootView) {
        int id = 0;
        id = R.id.device_health_row;
        PsSettingRowView deviceHealthRow = rootView.findViewById(id);
        if (deviceHealthRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.device_settings_row;
        PsSettingRowView deviceSettingsRow = rootView.findViewById(id);
        if (deviceSettingsRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.lighting_row;
        PsSettingRowView lightingRow = rootView.findViewById(id);
        if (lightingRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.replacement_row;
        PsSettingRowView replacementRow = rootView.findViewById(id);
        if (replacementRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.schedules_row;
        PsSettingRowView schedulesRow = rootView.findViewById(id);
        if (schedulesRow == null) {
            throw missingView(rootView, id);
        }
        return new FragGpsbMainSettingsBinding((LinearLayout) rootView, deviceHealthRow, deviceSettingsRow, lightingRow, replacementRow, schedulesRow);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
