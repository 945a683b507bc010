/*
 * Holds direct references to the views of one settings screen. The root is a scrolling view, and
 * there are five notification toggles, each paired with the RelativeLayout row that contains it.
 * The constructor only stores the views it is given: nothing here looks views up or checks them
 * for null. Whoever creates the binding must therefore pass each view in the matching parameter
 * slot. getRoot hands back the ScrollView that a host attaches or displays.
 */
package net.rensatix.platform.databinding;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout settings_check, built view by view by its factory.
 */
public final class FragScfSettingsNotificationsBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * Five switch and container pairs follow. The types keep a switch out of a container slot, but
     * two pairs share the same types, so passing one toggle's pair in another's place still
     * compiles and wires the wrong views.
     */
    public final SwitchMaterial switchReminders;
    public final RelativeLayout switchRemindersContainer;
    public final SwitchMaterial switchErrorNotifications;
    public final RelativeLayout switchErrorNotificationsContainer;
    public final SwitchMaterial switchUnusualActivity;
    public final RelativeLayout switchUnusualActivityContainer;
    public final SwitchMaterial switchLateTrayChange;
    public final RelativeLayout switchLateTrayChangeContainer;
    public final SwitchMaterial switchLateExtendedOffline;
    public final RelativeLayout switchLateExtendedOfflineContainer;

    /**
     * Assignments only, in parameter order. A null argument is stored as is and fails only when a
     * caller later uses that field.
     */
    public FragScfSettingsNotificationsBinding(ScrollView rootView, SwitchMaterial switchReminders, RelativeLayout switchRemindersContainer, SwitchMaterial switchErrorNotifications, RelativeLayout switchErrorNotificationsContainer, SwitchMaterial switchUnusualActivity, RelativeLayout switchUnusualActivityContainer, SwitchMaterial switchLateTrayChange, RelativeLayout switchLateTrayChangeContainer, SwitchMaterial switchLateExtendedOffline, RelativeLayout switchLateExtendedOfflineContainer) {
        this.rootView = rootView;
        this.switchReminders = switchReminders;
        this.switchRemindersContainer = switchRemindersContainer;
        this.switchErrorNotifications = switchErrorNotifications;
        this.switchErrorNotificationsContainer = switchErrorNotificationsContainer;
        this.switchUnusualActivity = switchUnusualActivity;
        this.switchUnusualActivityContainer = switchUnusualActivityContainer;
        this.switchLateTrayChange = switchLateTrayChange;
        this.switchLateTrayChangeContainer = switchLateTrayChangeContainer;
        this.switchLateExtendedOffline = switchLateExtendedOffline;
        this.switchLateExtendedOfflineContainer = switchLateExtendedOfflineContainer;
    }

    /**
     * Returns the same ScrollView passed first to the constructor, as ViewBinding requires.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
