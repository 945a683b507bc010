/*
 * Binds the frag_smf_settings_notifications layout: five switches, a container for further
 * notification rows, and five container and switch pairs. inflate builds the tree and hands it to
 * bind. bind checks the first six views one by one, then walks an id table for the ten paired
 * views and passes everything to the constructor in a fixed order. Any missing view stops binding
 * with a NullPointerException that names its id, and the root must be a LinearLayout.
 */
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
    /** The feeder's own notifications (PsSelreTraProduct's notify_on_* flags), each switch in its row. */
    public final LinearLayout llSmfAdditionalNotifications;
    /**
     * Each container field is typed as plain View, so any widget class in the layout fits it; the
     * SwitchCompat declared after it is its partner in bind's id table.
     */
    public final View errorNotificationsContainer;
    public final SwitchCompat swtSmfErrorNotifications;
    public final View successfulContainer;
    public final SwitchCompat swtSmfFeedNotifications;
    public final View lowFeedNotificationsContainer;
    public final SwitchCompat swtSmfLowFeedNotifications;
    public final View emptyNotificationsContainer;
    public final SwitchCompat swtSmfEmptyNotifications;
    public final View extendedOfflineContainer;
    public final SwitchCompat switchSmfExtendedOffline;

    /**
     * Parameter order must match both the field order and the argument order in bind; swapping two
     * SwitchCompat parameters would still compile but would wire the wrong switch to a field.
     */
    public FragSmfSettingsNotificationsBinding(LinearLayout rootView, SwitchCompat btnBatteryStatus, SwitchCompat btnBatteryWarning, SwitchCompat btnWifiStatus, SwitchCompat btnDiagnostics, SwitchCompat btnJamAlert,
            LinearLayout llSmfAdditionalNotifications, View errorNotificationsContainer, SwitchCompat swtSmfErrorNotifications, View successfulContainer, SwitchCompat swtSmfFeedNotifications,
            View lowFeedNotificationsContainer, SwitchCompat swtSmfLowFeedNotifications, View emptyNotificationsContainer, SwitchCompat swtSmfEmptyNotifications,
            View extendedOfflineContainer, SwitchCompat switchSmfExtendedOffline) {
        this.rootView = rootView;
        this.btnBatteryStatus = btnBatteryStatus;
        this.btnBatteryWarning = btnBatteryWarning;
        this.btnWifiStatus = btnWifiStatus;
        this.btnDiagnostics = btnDiagnostics;
        this.btnJamAlert = btnJamAlert;
        this.llSmfAdditionalNotifications = llSmfAdditionalNotifications;
        this.errorNotificationsContainer = errorNotificationsContainer;
        this.swtSmfErrorNotifications = swtSmfErrorNotifications;
        this.successfulContainer = successfulContainer;
        this.swtSmfFeedNotifications = swtSmfFeedNotifications;
        this.lowFeedNotificationsContainer = lowFeedNotificationsContainer;
        this.swtSmfLowFeedNotifications = swtSmfLowFeedNotifications;
        this.emptyNotificationsContainer = emptyNotificationsContainer;
        this.swtSmfEmptyNotifications = swtSmfEmptyNotifications;
        this.extendedOfflineContainer = extendedOfflineContainer;
        this.switchSmfExtendedOffline = switchSmfExtendedOffline;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfSettingsNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfSettingsNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become LayoutParams; the view
        // is attached by the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_smf_settings_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfSettingsNotificationsBinding bind(View rootView) {
        // id names the lookup in progress, so each throw reports the view that was actually
        // missing.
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
        id = R.id.ll_smf_additional_notifications;
        LinearLayout llSmfAdditionalNotifications = rootView.findViewById(id);
        if (llSmfAdditionalNotifications == null) {
            throw missingView(rootView, id);
        }
        // Entries come in container-then-switch pairs, so even indices are containers and odd
        // indices are switches, and the constructor call below relies on this. For example, index
        // 3 is swt_smf_feed_notifications and is cast to SwitchCompat. Reordering the table
        // without changing those indices would mis-wire fields or throw ClassCastException.
        int[] ids = {R.id.error_notifications_container, R.id.swt_smf_error_notifications, R.id.successful_container,
                R.id.swt_smf_feed_notifications, R.id.low_feed_notifications_container, R.id.swt_smf_low_feed_notifications,
                R.id.empty_notifications_container, R.id.swt_smf_empty_notifications, R.id.extended_offline_container,
                R.id.switch_smf_extended_offline};
        View[] views = new View[ids.length];
        // Checks run in table order and stop at the first absent view. If both
        // successful_container and switch_smf_extended_offline were missing, only
        // successful_container would be reported.
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw missingView(rootView, ids[i]);
            }
        }
        // Storing into the View array does no type check, so the casts at the odd indices are
        // where a non-SwitchCompat view under one of those ids fails with ClassCastException.
        return new FragSmfSettingsNotificationsBinding((LinearLayout) rootView, btnBatteryStatus, btnBatteryWarning, btnWifiStatus, btnDiagnostics, btnJamAlert,
                llSmfAdditionalNotifications, views[0], (SwitchCompat) views[1], views[2], (SwitchCompat) views[3], views[4], (SwitchCompat) views[5],
                views[6], (SwitchCompat) views[7], views[8], (SwitchCompat) views[9]);
    }

    /**
     * Returns rather than throws, so each caller's throw keeps the exit visible; the message uses
     * the full resource name of the id.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
