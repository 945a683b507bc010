/*
 * One base class serves three debug screens, chosen by variant. The constructor registers an
 * ErrorCompanion context listener whose number depends on the variant. inject() casts the
 * generated component and this activity to the types of the matching screen, then fills mqttClient
 * and mqttServiceBinderProvider from the app component's providers. The variant must match the
 * concrete subclass, or the casts fail.
 */
package app.debug.mqtt;

import app.mqtt.NetworkMonitor;
import app.mqtt.NetworkHolder;

import app.activity.ErrorCompanion;

import net.rensatix.platform.views.prirobex.debug.ActDebugModeChangesMessages;
import net.rensatix.platform.views.prirobex.debug.ActDebugProductConnectionStatus;
import net.rensatix.platform.views.debug.ActDebugOptions;

import app.base2.BaseMqttActivity;
import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import settings.DebugOptionsListener_GeneratedInjector;

/*
 * Base class for debug activities that need mqtt functionality injected into them automatically.
 */
public abstract class DebugActivityBase extends BaseMqttActivity {
    // 0: mode changes messages, 1: product connection status, otherwise: debug options
    public final int variant;
    /**
     * Ensures inject() does its work at most once per instance.
     */
    public boolean injected = false;

    /** The debug options screen (ActDebugOptions) is variant 2. */
    public DebugActivityBase() {
        this(2);
    }

    public DebugActivityBase(int variant) {
        super();
        this.variant = variant;
        // The number passed to ErrorCompanion is 10 for variant 1, 14 for variant 2, and 9 for
        // variant 0 or any other value.
        if (variant == 1) {
            addOnContextAvailableListener(new ErrorCompanion(this, 10));
        } else if (variant == 2) {
            addOnContextAvailableListener(new ErrorCompanion(this, 14));
        } else {
            addOnContextAvailableListener(new ErrorCompanion(this, 9));
        }
    }

    @Override
    public final void inject() {
        // Any variant other than 0 or 1 takes the debug options path, including values that the
        // constructor handled with number 9.
        switch (variant) {
            case 0:
                if (!injected) {
                    // The flag is set before the lookups, so if a provider throws, a later call
                    // does not retry the injection.
                    injected = true;
                    ModeChangesMessagesInjector injector = (ModeChangesMessagesInjector) generatedComponent();
                    // This cast throws ClassCastException when the variant does not match the
                    // activity's actual class.
                    BaseMqttActivity activity = (ActDebugModeChangesMessages) this;
                    AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
                    // Both fields come from app-wide providers that are reached through the
                    // ActivityComponent's appComponent.
                    activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
                    activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
                }
                return;
            case 1:
                if (!injected) {
                    injected = true;
                    ProductConnectionStatusInjector injector = (ProductConnectionStatusInjector) generatedComponent();
                    BaseMqttActivity activity = (ActDebugProductConnectionStatus) this;
                    AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
                    activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
                    activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
                }
                return;
            default:
                if (!injected) {
                    injected = true;
                    DebugOptionsListener_GeneratedInjector injector = (DebugOptionsListener_GeneratedInjector) generatedComponent();
                    BaseMqttActivity activity = (ActDebugOptions) this;
                    AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
                    activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
                    activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
                }
                return;
        }
    }
}
