/*
 * Inflates or binds frag_csd_dashboard_tab_settings and keeps a LinearLayout root plus thirteen
 * child views: two ImageViews, three MaterialCardViews, a TextView, a SwitchMaterial, five
 * MaterialButtons and a plain View. Both inflate overloads hand the new root to bind, which finds
 * each child by id in field order and throws a NullPointerException naming the first id that is
 * absent, before casting the root. The public constructor performs none of those checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_dashboard_tab_settings (the door settings tab), written in the shape of the generated ones.
 */
public final class FragCsdDashboardTabSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imvBattery;
    public final ImageView imvAcAdapter;
    public final MaterialCardView cvSmartMode;
    public final TextView tvSmartMode;
    public final SwitchMaterial scDoorMode;
    public final MaterialButton firmwareButton;
    /**
     * updateAvailableIndicator is typed as plain View, so any view class at that id satisfies
     * bind.
     */
    public final View updateAvailableIndicator;
    public final MaterialButton renameButton;
    public final MaterialButton audioButton;
    public final MaterialButton configurationButton;
    public final MaterialButton removeButton;
    public final MaterialCardView mcvDateTime;
    public final MaterialCardView mcvShopAccessories;

    /**
     * Stores the references as given; callers that skip bind get no null checks and may leave
     * fields null.
     */
    public FragCsdDashboardTabSettingsBinding(LinearLayout rootView, ImageView imvBattery, ImageView imvAcAdapter, MaterialCardView cvSmartMode, TextView tvSmartMode, SwitchMaterial scDoorMode, MaterialButton firmwareButton, View updateAvailableIndicator, MaterialButton renameButton, MaterialButton audioButton, MaterialButton configurationButton, MaterialButton removeButton, MaterialCardView mcvDateTime, MaterialCardView mcvShopAccessories) {
        this.rootView = rootView;
        this.imvBattery = imvBattery;
        this.imvAcAdapter = imvAcAdapter;
        this.cvSmartMode = cvSmartMode;
        this.tvSmartMode = tvSmartMode;
        this.scDoorMode = scDoorMode;
        this.firmwareButton = firmwareButton;
        this.updateAvailableIndicator = updateAvailableIndicator;
        this.renameButton = renameButton;
        this.audioButton = audioButton;
        this.configurationButton = configurationButton;
        this.removeButton = removeButton;
        this.mcvDateTime = mcvDateTime;
        this.mcvShopAccessories = mcvShopAccessories;
    }

    /**
     * Narrowed to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and false, so the root is inflated detached and without parent layout
     * params.
     */
    public static FragCsdDashboardTabSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the inflater returns the layout root itself
     * rather than the parent, then adds it by hand when attachToParent is true; a null parent with
     * true throws at addView.
     */
    public static FragCsdDashboardTabSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_dashboard_tab_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The thirteen lookups run in field order and stop at the first miss; because findViewById
     * searches the whole subtree, the views may sit at any depth below rootView.
     */
    public static FragCsdDashboardTabSettingsBinding bind(View rootView) {
        // id holds the current lookup so missingView can report which resource was missing.
        int id;
        id = R.id.imv_battery;
        ImageView imvBattery = rootView.findViewById(id);
        if (imvBattery == null) {
            throw missingView(rootView, id);
        }
        id = R.id.imv_ac_adapter;
        ImageView imvAcAdapter = rootView.findViewById(id);
        if (imvAcAdapter == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_smart_mode;
        MaterialCardView cvSmartMode = rootView.findViewById(id);
        if (cvSmartMode == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_smart_mode;
        TextView tvSmartMode = rootView.findViewById(id);
        if (tvSmartMode == null) {
            throw missingView(rootView, id);
        }
        id = R.id.sc_door_mode;
        SwitchMaterial scDoorMode = rootView.findViewById(id);
        if (scDoorMode == null) {
            throw missingView(rootView, id);
        }
        id = R.id.firmware_button;
        MaterialButton firmwareButton = rootView.findViewById(id);
        if (firmwareButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.update_available_indicator;
        View updateAvailableIndicator = rootView.findViewById(id);
        if (updateAvailableIndicator == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rename_button;
        MaterialButton renameButton = rootView.findViewById(id);
        if (renameButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.audio_button;
        MaterialButton audioButton = rootView.findViewById(id);
        if (audioButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.configuration_button;
        MaterialButton configurationButton = rootView.findViewById(id);
        if (configurationButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.remove_button;
        MaterialButton removeButton = rootView.findViewById(id);
        if (removeButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.mcv_date_time;
        MaterialCardView mcvDateTime = rootView.findViewById(id);
        if (mcvDateTime == null) {
            throw missingView(rootView, id);
        }
        id = R.id.mcv_shop_accessories;
        MaterialCardView mcvShopAccessories = rootView.findViewById(id);
        if (mcvShopAccessories == null) {
            throw missingView(rootView, id);
        }
        // The cast comes last, so a root of another type passes all thirteen lookups and then
        // throws ClassCastException.
        return new FragCsdDashboardTabSettingsBinding((LinearLayout) rootView, imvBattery, imvAcAdapter, cvSmartMode, tvSmartMode, scDoorMode, firmwareButton, updateAvailableIndicator, renameButton, audioButton, configurationButton, removeButton, mcvDateTime, mcvShopAccessories);
    }

    /**
     * Returns the exception for the caller to throw; getResourceName resolves the id to its
     * package:type/name string and throws Resources.NotFoundException for an id it does not know.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
