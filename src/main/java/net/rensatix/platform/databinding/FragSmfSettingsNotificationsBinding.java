package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_settings_notifications, written in the shape of the generated ones.
 */
public final class FragSmfSettingsNotificationsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SwitchCompat btnBatteryStatus;
    public final SwitchCompat btnBatteryWarning;
    public final SwitchCompat btnWifiStatus;
    public final SwitchCompat btnDiagnostics;
    public final SwitchCompat btnJamAlert;

    public FragSmfSettingsNotificationsBinding(LinearLayout rootView, SwitchCompat btnBatteryStatus, SwitchCompat btnBatteryWarning, SwitchCompat btnWifiStatus, SwitchCompat btnDiagnostics, SwitchCompat btnJamAlert) {
        this.rootView = rootView;
        this.btnBatteryStatus = btnBatteryStatus;
        this.btnBatteryWarning = btnBatteryWarning;
        this.btnWifiStatus = btnWifiStatus;
        this.btnDiagnostics = btnDiagnostics;
        this.btnJamAlert = btnJamAlert;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfSettingsNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfSettingsNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_smf_settings_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfSettingsNotificationsBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_battery_status;
        SwitchCompat btnBatteryStatus = rootView.findViewById(id);
        if (btnBatteryStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_battery_warning;
        SwitchCompat btnBatteryWarning = rootView.findViewById(id);
        if (btnBatteryWarning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_wifi_status;
        SwitchCompat btnWifiStatus = rootView.findViewById(id);
        if (btnWifiStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_diagnostics;
        SwitchCompat btnDiagnostics = rootView.findViewById(id);
        if (btnDiagnostics == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_jam_alert;
        SwitchCompat btnJamAlert = rootView.findViewById(id);
        if (btnJamAlert == null) {
            throw missingView(rootView, id);
        }
        return new FragSmfSettingsNotificationsBinding((LinearLayout) rootView, btnBatteryStatus, btnBatteryWarning, btnWifiStatus, btnDiagnostics, btnJamAlert);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
