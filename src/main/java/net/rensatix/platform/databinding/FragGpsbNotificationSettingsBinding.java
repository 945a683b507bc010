/*
 * Holds the notification settings layout's root and its three SwitchMaterial toggles as final
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * toggle by id and throws a NullPointerException naming the first one it cannot find, so a binding
 * it returns never holds a null view.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_notification_settings, written in the shape of the generated ones.
 */
public final class FragGpsbNotificationSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SwitchMaterial errorAlertsToggle;
    public final SwitchMaterial lowBatteryAlertsToggle;
    public final SwitchMaterial extendedOfflineAlertsToggle;

    public FragGpsbNotificationSettingsBinding(LinearLayout rootView, SwitchMaterial errorAlertsToggle, SwitchMaterial lowBatteryAlertsToggle, SwitchMaterial extendedOfflineAlertsToggle) {
        this.rootView = rootView;
        this.errorAlertsToggle = errorAlertsToggle;
        this.lowBatteryAlertsToggle = lowBatteryAlertsToggle;
        this.extendedOfflineAlertsToggle = extendedOfflineAlertsToggle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbNotificationSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root afterward, so parent still supplies the
     * root's layout params. When attachToParent is true, parent must not be null, or addView
     * throws.
     */
    public static FragGpsbNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbNotificationSettingsBinding bind(View rootView) {
        // id is reassigned before each lookup so that missingView reports the id that was just
        // searched for, not an earlier one.
        int id = 0;
        id = R.id.error_alerts_toggle;
        SwitchMaterial errorAlertsToggle = rootView.findViewById(id);
        if (errorAlertsToggle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.low_battery_alerts_toggle;
        SwitchMaterial lowBatteryAlertsToggle = rootView.findViewById(id);
        if (lowBatteryAlertsToggle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.extended_offline_alerts_toggle;
        SwitchMaterial extendedOfflineAlertsToggle = rootView.findViewById(id);
        if (extendedOfflineAlertsToggle == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type throws ClassCastException in this
        // cast.
        return new FragGpsbNotificationSettingsBinding((LinearLayout) rootView, errorAlertsToggle, lowBatteryAlertsToggle, extendedOfflineAlertsToggle);
    }

    /**
     * Returns the exception for bind to throw; getResourceName turns the numeric id into a
     * readable resource name for the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
