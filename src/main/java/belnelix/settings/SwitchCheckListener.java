/*
 * Handles one of five notification switches on ScfNotificationsFragment, chosen by the index fixed
 * at construction. Each branch restyles the matching row's container from the binding's switch.
 * Then, for pressed buttons only, it records the button as changedSwitch and reports it through
 * onNotificationSwitchChanged.
 */
package belnelix.settings;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import uiutils.CollarUiUtilsKt;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the row: 0 is reminders, 1 error notifications, 2 unusual activity and 3 late tray
     * change. Any other value, such as 4 or -1, falls through to late extended offline.
     */
    public final int index;
    public final ScfNotificationsFragment fragment;

    public SwitchCheckListener(ScfNotificationsFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.index;
        ScfNotificationsFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                // The container is refreshed from the binding's own switch, not from
                // compoundButton. This runs for programmatic changes as well, so a restored
                // checked state still restyles its row.
                SwitchMaterial switchReminders = fragment.getBinding().switchReminders;
                RelativeLayout container = fragment.getBinding().switchRemindersContainer;
                CollarUiUtilsKt.updateSwitchContainer(switchReminders, container);
                // Only user-initiated toggles are saved
                if (compoundButton.isPressed()) {
                    // changedSwitch is assigned before the callback runs, so the fragment can read
                    // it inside onNotificationSwitchChanged. The cast requires the pressed button
                    // to be a SwitchMaterial.
                    fragment.onNotificationSwitchChanged(fragment.changedSwitch = (SwitchMaterial) compoundButton);
                }
                break;
            }
            case 1: {
                // Same steps as case 0, for the error notification row.
                SwitchMaterial switchErrorNotifications = fragment.getBinding().switchErrorNotifications;
                RelativeLayout container = fragment.getBinding().switchErrorNotificationsContainer;
                CollarUiUtilsKt.updateSwitchContainer(switchErrorNotifications, container);
                if (compoundButton.isPressed()) {
                    fragment.onNotificationSwitchChanged(fragment.changedSwitch = (SwitchMaterial) compoundButton);
                }
                break;
            }
            case 2: {
                SwitchMaterial switchUnusualActivity = fragment.getBinding().switchUnusualActivity;
                RelativeLayout container = fragment.getBinding().switchUnusualActivityContainer;
                CollarUiUtilsKt.updateSwitchContainer(switchUnusualActivity, container);
                if (compoundButton.isPressed()) {
                    fragment.onNotificationSwitchChanged(fragment.changedSwitch = (SwitchMaterial) compoundButton);
                }
                break;
            }
            case 3: {
                SwitchMaterial switchLateTrayChange = fragment.getBinding().switchLateTrayChange;
                RelativeLayout container = fragment.getBinding().switchLateTrayChangeContainer;
                CollarUiUtilsKt.updateSwitchContainer(switchLateTrayChange, container);
                if (compoundButton.isPressed()) {
                    fragment.onNotificationSwitchChanged(fragment.changedSwitch = (SwitchMaterial) compoundButton);
                }
                break;
            }
            default: {
                // Every index outside 0 to 3 lands here. For example, index 5 restyles and reports
                // the late extended offline row.
                SwitchMaterial switchLateExtendedOffline = fragment.getBinding().switchLateExtendedOffline;
                RelativeLayout container = fragment.getBinding().switchLateExtendedOfflineContainer;
                CollarUiUtilsKt.updateSwitchContainer(switchLateExtendedOffline, container);
                if (compoundButton.isPressed()) {
                    fragment.onNotificationSwitchChanged(fragment.changedSwitch = (SwitchMaterial) compoundButton);
                }
                break;
            }
        }
    }
}
