/*
 * Binds the main settings layout, whose ten rows are each a PsSettingRowView: wifi, base unit,
 * pets, notifications, help, lighting, device health, replacement, device settings and schedules.
 * inflate creates the view tree and passes its root to bind. bind fetches the rows by ID in that
 * order and hands them, with the LinearLayout root, to the constructor. Because every row has the
 * same type, only the ID used in bind and the argument position decide which row a field refers
 * to.
 */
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
    public final PsSettingRowView wifiRow;
    public final PsSettingRowView baseUnitRow;
    public final PsSettingRowView petsRow;
    public final PsSettingRowView notificationsRow;
    public final PsSettingRowView helpRow;
    public final PsSettingRowView lightingRow;
    public final PsSettingRowView deviceHealthRow;
    public final PsSettingRowView replacementRow;
    public final PsSettingRowView deviceSettingsRow;
    public final PsSettingRowView schedulesRow;

    /**
     * All ten row parameters are PsSettingRowView, so the compiler cannot catch two swapped
     * arguments; the call in bind passes them in declaration order.
     */
    public FragGpsbMainSettingsBinding(LinearLayout rootView, PsSettingRowView wifiRow, PsSettingRowView baseUnitRow, PsSettingRowView petsRow, PsSettingRowView notificationsRow, PsSettingRowView helpRow, PsSettingRowView lightingRow, PsSettingRowView deviceHealthRow, PsSettingRowView replacementRow, PsSettingRowView deviceSettingsRow, PsSettingRowView schedulesRow) {
        this.rootView = rootView;
        this.wifiRow = wifiRow;
        this.baseUnitRow = baseUnitRow;
        this.petsRow = petsRow;
        this.notificationsRow = notificationsRow;
        this.helpRow = helpRow;
        this.lightingRow = lightingRow;
        this.deviceHealthRow = deviceHealthRow;
        this.replacementRow = replacementRow;
        this.deviceSettingsRow = deviceSettingsRow;
        this.schedulesRow = schedulesRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbMainSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent for layout parameters, then attaches only when attachToParent is true,
     * which requires a non-null parent.
     */
    public static FragGpsbMainSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_main_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first row not found; e.g. a layout lacking both help_row and
     * schedules_row reports only help_row, since it is checked earlier.
     */
    public static FragGpsbMainSettingsBinding bind(View rootView) {
        int id = 0;
        id = R.id.wifi_row;
        PsSettingRowView wifiRow = rootView.findViewById(id);
        if (wifiRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.base_unit_row;
        PsSettingRowView baseUnitRow = rootView.findViewById(id);
        if (baseUnitRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pets_row;
        PsSettingRowView petsRow = rootView.findViewById(id);
        if (petsRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.notifications_row;
        PsSettingRowView notificationsRow = rootView.findViewById(id);
        if (notificationsRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.help_row;
        PsSettingRowView helpRow = rootView.findViewById(id);
        if (helpRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.lighting_row;
        PsSettingRowView lightingRow = rootView.findViewById(id);
        if (lightingRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.device_health_row;
        PsSettingRowView deviceHealthRow = rootView.findViewById(id);
        if (deviceHealthRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.replacement_row;
        PsSettingRowView replacementRow = rootView.findViewById(id);
        if (replacementRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.device_settings_row;
        PsSettingRowView deviceSettingsRow = rootView.findViewById(id);
        if (deviceSettingsRow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.schedules_row;
        PsSettingRowView schedulesRow = rootView.findViewById(id);
        if (schedulesRow == null) {
            throw missingView(rootView, id);
        }
        // Requires the root to be a LinearLayout; the cast is the final check.
        return new FragGpsbMainSettingsBinding((LinearLayout) rootView, wifiRow, baseUnitRow, petsRow, notificationsRow, helpRow, lightingRow, deviceHealthRow, replacementRow, deviceSettingsRow, schedulesRow);
    }

    /**
     * The message carries the full resource name of the row ID that was not found.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
