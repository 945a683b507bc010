/*
 * Binds the frag_scf_tab_settings layout, a ScrollView of settings cards plus an add-pet image and
 * two titles. inflate creates the tree and calls bind. bind looks up nine views and passes them to
 * the constructor, which then looks up six more cards itself from the same root. A missing view at
 * either stage raises a NullPointerException naming its id, so the constructor needs a complete
 * tree even when called directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf_tab_settings: the litter box's settings cards and the account
 * cards that app.belnelix.BindingFactory looks up one by one.
 */
public final class FragScfTabSettingsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final ImageView ivAddPet;
    public final MaterialCardView llApplicationLogs;
    public final MaterialCardView llChangePassword;
    public final MaterialCardView llInviteFriend;
    public final MaterialCardView llPetSetting;
    public final MaterialCardView llScfCloudSettings;
    public final MaterialCardView llScfDeleteAllData;
    public final TextView tvAddPetTitle;
    public final TextView tvPetSettingTitle;
    /**
     * These six cards are not constructor parameters. They are found by the constructor under the
     * ids mcv_litter_box_details, mcv_rake_timer, mcv_notifications, mcv_help_center,
     * mcv_wifi_network and mcv_pets.
     */
    public final MaterialCardView mcvLitterBoxDetails;
    public final MaterialCardView mcvRakeTimer;
    public final MaterialCardView mcvNotifications;
    public final MaterialCardView mcvHelpCenter;
    public final MaterialCardView mcvWifiNetwork;
    public final MaterialCardView mcvPets;

    /**
     * Besides storing the nine given views, this constructor searches rootView for six more cards.
     * A root whose tree lacks any of them makes the constructor throw, even if all other arguments
     * are valid.
     */
    public FragScfTabSettingsBinding(ScrollView rootView, ImageView ivAddPet, MaterialCardView llApplicationLogs,
            MaterialCardView llChangePassword, MaterialCardView llInviteFriend, MaterialCardView llPetSetting,
            MaterialCardView llScfCloudSettings, MaterialCardView llScfDeleteAllData, TextView tvAddPetTitle,
            TextView tvPetSettingTitle) {
        this.rootView = rootView;
        this.ivAddPet = ivAddPet;
        this.llApplicationLogs = llApplicationLogs;
        this.llChangePassword = llChangePassword;
        this.llInviteFriend = llInviteFriend;
        this.llPetSetting = llPetSetting;
        this.llScfCloudSettings = llScfCloudSettings;
        this.llScfDeleteAllData = llScfDeleteAllData;
        this.tvAddPetTitle = tvAddPetTitle;
        this.tvPetSettingTitle = tvPetSettingTitle;
        // These lookups run only after bind has already found all nine of its views. The first
        // missing card among the six, in this order, is the one the exception names.
        this.mcvLitterBoxDetails = required(rootView, R.id.mcv_litter_box_details);
        this.mcvRakeTimer = required(rootView, R.id.mcv_rake_timer);
        this.mcvNotifications = required(rootView, R.id.mcv_notifications);
        this.mcvHelpCenter = required(rootView, R.id.mcv_help_center);
        this.mcvWifiNetwork = required(rootView, R.id.mcv_wifi_network);
        this.mcvPets = required(rootView, R.id.mcv_pets);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragScfTabSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfTabSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_tab_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfTabSettingsBinding bind(View rootView) {
        // The nine lookups run left to right in argument order before the constructor body starts.
        // A missing ivAddPet is therefore reported before a missing card, and the six card lookups
        // happen afterwards.
        return new FragScfTabSettingsBinding((ScrollView) rootView, required(rootView, R.id.ivAddPet),
                required(rootView, R.id.llApplicationLogs), required(rootView, R.id.llChangePassword),
                required(rootView, R.id.llInviteFriend), required(rootView, R.id.llPetSetting),
                required(rootView, R.id.llScfCloudSettings), required(rootView, R.id.llScfDeleteAllData),
                required(rootView, R.id.tvAddPetTitle), required(rootView, R.id.tvPetSettingTitle));
    }

    /**
     * T is inferred from the target field or parameter, so a view of the wrong class fails as a
     * ClassCastException where the result is used, not as the NullPointerException thrown here.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
