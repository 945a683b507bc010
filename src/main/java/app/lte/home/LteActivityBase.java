/*
 * Copies a network monitor, a network holder and, for the home screen, a permission checker from
 * the generated component into the concrete activity, choosing the target by kind. The constructor
 * registers a context-available listener whose argument also depends on kind. injected5 turns
 * repeated inject calls into no-ops.
 */
package app.lte.home;

import app.mqtt.NetworkMonitor;
import app.mqtt.NetworkHolder;

import injection.ErrorCompanion;

import app.permissions.PermissionChecker;

import net.rensatix.platform.views.lte.dashboard.ActLteHome;
import net.rensatix.platform.views.lte.dashboard.home.turnfenceonoff.ActLteTurnFenceOnOff;

import app.base2.BaseMqttActivity;

import app.callbacks.SettingsDialogBase;


import app.di.ActivityComponent;

public abstract class LteActivityBase extends SettingsDialogBase {
    public final int kind;
    public boolean injected5 = false;

    // Kind 0 injects the home screen, any other kind the fence on/off screen.
    @Override
    public final void inject() {
        switch (kind) {
            case 0: {
                // This guard means the fields are assigned at most once per instance, however
                // often inject is called.
                if (injected5) return;
                injected5 = true;
                ActivityComponent holder = (ActivityComponent) generatedComponent();
                // This cast throws ClassCastException unless the instance is an ActLteHome; the
                // other branch likewise needs an ActLteTurnFenceOnOff.
                ActLteHome home = (ActLteHome) this;
                home.mqttClient = (NetworkMonitor) ((ActivityComponent) holder).appComponent.networkMonitorProvider.get();
                home.mqttServiceBinderProvider = (NetworkHolder) ((ActivityComponent) holder).appComponent.networkHolderProvider.get();
                home.permissionHelper = (PermissionChecker) ((ActivityComponent) holder).appComponent.permissionCheckerProvider.get();
                return;
            }
            default: {
                if (injected5) return;
                injected5 = true;
                ActivityComponent holder = (ActivityComponent) generatedComponent();
                BaseMqttActivity activity = (ActLteTurnFenceOnOff) this;
                activity.mqttClient = (NetworkMonitor) ((ActivityComponent) holder).appComponent.networkMonitorProvider.get();
                activity.mqttServiceBinderProvider = (NetworkHolder) ((ActivityComponent) holder).appComponent.networkHolderProvider.get();
            }
        }
    }

    public LteActivityBase(int kind) {
        super();
        this.kind = kind;
        // Kind 0, and every kind other than 1, passes 20 to ErrorCompanion; kind 1 passes 21 and
        // leaves injected5 at its initial false.
        switch (kind) {
            default:
                injected5 = false;
                addOnContextAvailableListener(new ErrorCompanion(this, 20));
                break;
            case 1:
                addOnContextAvailableListener(new ErrorCompanion(this, 21));
        }
    }

}
