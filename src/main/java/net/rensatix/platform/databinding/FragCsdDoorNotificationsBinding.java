/*
 * Binds the door notifications layout. inflate builds the view tree from its layout resource and
 * passes the root to bind. bind fetches five container-and-switch pairs (pet activity, door
 * activity, door errors, door mode change, battery) plus a lone extended-offline switch by
 * resource id. Any absent view stops binding with an exception; otherwise all eleven views and the
 * LinearLayout root are exposed as public final fields.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_door_notifications, written in the shape of the generated ones.
 */
public final class FragCsdDoorNotificationsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Each RelativeLayout container field is declared directly before the switch field of the same
     * name, and bind and the constructor keep that container-then-switch order.
     */
    public final RelativeLayout rlSwitchPetActivityContainer;
    public final SwitchMaterial switchPetActivity;
    public final RelativeLayout rlSwitchDoorActivityContainer;
    public final SwitchMaterial switchDoorActivity;
    public final RelativeLayout rlSwitchDoorErrorsContainer;
    public final SwitchMaterial switchDoorErrors;
    public final RelativeLayout rlSwitchDoorModeChangeContainer;
    public final SwitchMaterial switchDoorModeChange;
    public final RelativeLayout rlSwitchBatteryNotificationsContainer;
    public final SwitchMaterial switchBatteryNotifications;
    /**
     * The only switch bound without a container field. Code that treats each row as a
     * container-plus-switch pair must handle this one on its own.
     */
    public final SwitchMaterial switchExtendedOffline;

    /**
     * Stores the arguments unchanged with no null checks. Parameters alternate RelativeLayout and
     * SwitchMaterial, then end with two SwitchMaterials. Swapping two switches compiles but binds
     * each field to the other's view.
     */
    public FragCsdDoorNotificationsBinding(LinearLayout rootView, RelativeLayout rlSwitchPetActivityContainer, SwitchMaterial switchPetActivity, RelativeLayout rlSwitchDoorActivityContainer, SwitchMaterial switchDoorActivity, RelativeLayout rlSwitchDoorErrorsContainer, SwitchMaterial switchDoorErrors, RelativeLayout rlSwitchDoorModeChangeContainer, SwitchMaterial switchDoorModeChange, RelativeLayout rlSwitchBatteryNotificationsContainer, SwitchMaterial switchBatteryNotifications, SwitchMaterial switchExtendedOffline) {
        this.rootView = rootView;
        this.rlSwitchPetActivityContainer = rlSwitchPetActivityContainer;
        this.switchPetActivity = switchPetActivity;
        this.rlSwitchDoorActivityContainer = rlSwitchDoorActivityContainer;
        this.switchDoorActivity = switchDoorActivity;
        this.rlSwitchDoorErrorsContainer = rlSwitchDoorErrorsContainer;
        this.switchDoorErrors = switchDoorErrors;
        this.rlSwitchDoorModeChangeContainer = rlSwitchDoorModeChangeContainer;
        this.switchDoorModeChange = switchDoorModeChange;
        this.rlSwitchBatteryNotificationsContainer = rlSwitchBatteryNotificationsContainer;
        this.switchBatteryNotifications = switchBatteryNotifications;
        this.switchExtendedOffline = switchExtendedOffline;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdDoorNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with false so the returned view is the layout root. It is then added to
     * parent only if requested, and in that case parent must not be null.
     */
    public static FragCsdDoorNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_door_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each container before its switch, in constructor order, and throws at the first null;
     * the message names only that id. For example, with the battery container and the
     * extended-offline switch both missing, only the container's id is reported.
     */
    public static FragCsdDoorNotificationsBinding bind(View rootView) {
        int id = 0;
        id = R.id.rl_switch_pet_activity_container;
        RelativeLayout rlSwitchPetActivityContainer = rootView.findViewById(id);
        if (rlSwitchPetActivityContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switch_pet_activity;
        SwitchMaterial switchPetActivity = rootView.findViewById(id);
        if (switchPetActivity == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_switch_door_activity_container;
        RelativeLayout rlSwitchDoorActivityContainer = rootView.findViewById(id);
        if (rlSwitchDoorActivityContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switch_door_activity;
        SwitchMaterial switchDoorActivity = rootView.findViewById(id);
        if (switchDoorActivity == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_switch_door_errors_container;
        RelativeLayout rlSwitchDoorErrorsContainer = rootView.findViewById(id);
        if (rlSwitchDoorErrorsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switch_door_errors;
        SwitchMaterial switchDoorErrors = rootView.findViewById(id);
        if (switchDoorErrors == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_switch_door_mode_change_container;
        RelativeLayout rlSwitchDoorModeChangeContainer = rootView.findViewById(id);
        if (rlSwitchDoorModeChangeContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switch_door_mode_change;
        SwitchMaterial switchDoorModeChange = rootView.findViewById(id);
        if (switchDoorModeChange == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_switch_battery_notifications_container;
        RelativeLayout rlSwitchBatteryNotificationsContainer = rootView.findViewById(id);
        if (rlSwitchBatteryNotificationsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switch_battery_notifications;
        SwitchMaterial switchBatteryNotifications = rootView.findViewById(id);
        if (switchBatteryNotifications == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switch_extended_offline;
        SwitchMaterial switchExtendedOffline = rootView.findViewById(id);
        if (switchExtendedOffline == null) {
            throw missingView(rootView, id);
        }
        // Reached only when all eleven lookups succeed. A root that is not a LinearLayout then
        // fails the cast.
        return new FragCsdDoorNotificationsBinding((LinearLayout) rootView, rlSwitchPetActivityContainer, switchPetActivity, rlSwitchDoorActivityContainer, switchDoorActivity, rlSwitchDoorErrorsContainer, switchDoorErrors, rlSwitchDoorModeChangeContainer, switchDoorModeChange, rlSwitchBatteryNotificationsContainer, switchBatteryNotifications, switchExtendedOffline);
    }

    /**
     * getResourceName gives the id's full package:type/entry name for the message. It throws
     * Resources.NotFoundException for an id the root's resources do not contain.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
