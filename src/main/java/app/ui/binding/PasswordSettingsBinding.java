/*
 * Inflates the password_settings layout and binds its nine child views: two Material buttons, an
 * EditText and six PsSettingRowView rows. inflate inflates without attaching, adds the view to the
 * parent if asked, and passes it to bind. bind looks up each id in a fixed order and stops at the
 * first missing one by throwing the exception that missingView builds. The constructor is reached
 * only after all nine lookups succeed, so a binding made through bind never holds a null child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * View binding of layout password_settings, written in the shape of the generated ones.
 */
public final class PasswordSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnGpsbBaseUnitSettingsDone;
    public final MaterialButton btnGpsbBaseUnitSettingsRemove;
    /**
     * This editable name field is a separate view from the itemGpsbBaseUnitSettingsName row,
     * although both share the Name suffix.
     */
    public final EditText etGpsbBaseUnitSettingsName;
    public final PsSettingRowView itemGpsbBaseUnitSettingsCheckForUpdates;
    public final PsSettingRowView itemGpsbBaseUnitSettingsEditFence;
    public final PsSettingRowView itemGpsbBaseUnitSettingsFirmware;
    public final PsSettingRowView itemGpsbBaseUnitSettingsName;
    public final PsSettingRowView itemGpsbBaseUnitSettingsReplaceFence;
    public final PsSettingRowView itemGpsbBaseUnitSettingsSerial;

    /**
     * Direct calls bypass bind's checks; arguments are stored as given, nulls included, and the
     * six rows share one type, so their order is not checked by the compiler.
     */
    public PasswordSettingsBinding(LinearLayout rootView, MaterialButton btnGpsbBaseUnitSettingsDone, MaterialButton btnGpsbBaseUnitSettingsRemove, EditText etGpsbBaseUnitSettingsName, PsSettingRowView itemGpsbBaseUnitSettingsCheckForUpdates, PsSettingRowView itemGpsbBaseUnitSettingsEditFence, PsSettingRowView itemGpsbBaseUnitSettingsFirmware, PsSettingRowView itemGpsbBaseUnitSettingsName, PsSettingRowView itemGpsbBaseUnitSettingsReplaceFence, PsSettingRowView itemGpsbBaseUnitSettingsSerial) {
        this.rootView = rootView;
        this.btnGpsbBaseUnitSettingsDone = btnGpsbBaseUnitSettingsDone;
        this.btnGpsbBaseUnitSettingsRemove = btnGpsbBaseUnitSettingsRemove;
        this.etGpsbBaseUnitSettingsName = etGpsbBaseUnitSettingsName;
        this.itemGpsbBaseUnitSettingsCheckForUpdates = itemGpsbBaseUnitSettingsCheckForUpdates;
        this.itemGpsbBaseUnitSettingsEditFence = itemGpsbBaseUnitSettingsEditFence;
        this.itemGpsbBaseUnitSettingsFirmware = itemGpsbBaseUnitSettingsFirmware;
        this.itemGpsbBaseUnitSettingsName = itemGpsbBaseUnitSettingsName;
        this.itemGpsbBaseUnitSettingsReplaceFence = itemGpsbBaseUnitSettingsReplaceFence;
        this.itemGpsbBaseUnitSettingsSerial = itemGpsbBaseUnitSettingsSerial;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the root gets no layout params from a container.
     */
    public static PasswordSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater makes it return the layout root rather than the parent, which
     * bind needs for its LinearLayout cast. parent is used only for layout params.
     */
    public static PasswordSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_settings, parent, false);
        if (attachToParent) {
            // Attaches after inflation. With attachToParent true and parent null, this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PasswordSettingsBinding bind(View rootView) {
        // The initial 0 is overwritten before any use. From here on, id always holds the id just
        // looked up, which is the one missingView reports.
        int id = 0;
        id = R.id.btn_gpsb_base_unit_settings_done;
        MaterialButton btnGpsbBaseUnitSettingsDone = rootView.findViewById(id);
        // Each check fails fast: if the done button is missing, the method throws before any later
        // id is looked up, so only the first absent view is named.
        if (btnGpsbBaseUnitSettingsDone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_gpsb_base_unit_settings_remove;
        MaterialButton btnGpsbBaseUnitSettingsRemove = rootView.findViewById(id);
        if (btnGpsbBaseUnitSettingsRemove == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_gpsb_base_unit_settings_name;
        EditText etGpsbBaseUnitSettingsName = rootView.findViewById(id);
        if (etGpsbBaseUnitSettingsName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_gpsb_base_unit_settings_check_for_updates;
        PsSettingRowView itemGpsbBaseUnitSettingsCheckForUpdates = rootView.findViewById(id);
        if (itemGpsbBaseUnitSettingsCheckForUpdates == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_gpsb_base_unit_settings_edit_fence;
        PsSettingRowView itemGpsbBaseUnitSettingsEditFence = rootView.findViewById(id);
        if (itemGpsbBaseUnitSettingsEditFence == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_gpsb_base_unit_settings_firmware;
        PsSettingRowView itemGpsbBaseUnitSettingsFirmware = rootView.findViewById(id);
        if (itemGpsbBaseUnitSettingsFirmware == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_gpsb_base_unit_settings_name;
        PsSettingRowView itemGpsbBaseUnitSettingsName = rootView.findViewById(id);
        if (itemGpsbBaseUnitSettingsName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_gpsb_base_unit_settings_replace_fence;
        PsSettingRowView itemGpsbBaseUnitSettingsReplaceFence = rootView.findViewById(id);
        if (itemGpsbBaseUnitSettingsReplaceFence == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_gpsb_base_unit_settings_serial;
        PsSettingRowView itemGpsbBaseUnitSettingsSerial = rootView.findViewById(id);
        if (itemGpsbBaseUnitSettingsSerial == null) {
            throw missingView(rootView, id);
        }
        // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
        // thrown here.
        return new PasswordSettingsBinding((LinearLayout) rootView, btnGpsbBaseUnitSettingsDone, btnGpsbBaseUnitSettingsRemove, etGpsbBaseUnitSettingsName, itemGpsbBaseUnitSettingsCheckForUpdates, itemGpsbBaseUnitSettingsEditFence, itemGpsbBaseUnitSettingsFirmware, itemGpsbBaseUnitSettingsName, itemGpsbBaseUnitSettingsReplaceFence, itemGpsbBaseUnitSettingsSerial);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw missingView(...)
     * and the compiler sees that branch end. getResourceName gives the name in package:type/entry
     * form.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
