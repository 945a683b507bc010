/*
 * Base for two settings activities that fill their network fields from the app-wide component once
 * a context exists. The constructor argument picks the ContextListener key that is registered. It
 * also picks, in inject, which concrete activity and component type are assumed. The injected flag
 * makes repeat calls do nothing, so the providers are read at most once per instance.
 */
package app.dashboard;

import app.base2.BaseMqttActivity;
import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.mqtt.NetworkHolder;
import app.mqtt.NetworkMonitor;
import trainer.FragTabSettingsActivity;

import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsEditCollarName;
import net.rensatix.platform.views.fenbeno.dashboard.settings.ActSDTSettingsLinkedPet;

public abstract class InjectableActivity extends FragTabSettingsActivity {
    public boolean injected;
    public final int mediatorStateHandler;

    public InjectableActivity(int i) {
        this.injected = false;
        this.mediatorStateHandler = i;
        // Argument 1 registers key 2 and any other value registers key 0; both keys lead back to
        // this class's inject.
        if (i != 1) {
            this.injected = false;
            addOnContextAvailableListener(new ContextListener(this, 0));
        } else {
            addOnContextAvailableListener(new ContextListener(this, 2));
        }
    }

    @Override
    public final void inject() {
        // Value 0 expects this to be ActSDTSettingsEditCollarName; any other value expects
        // ActSDTSettingsLinkedPet. Both paths take the shared app component from the generated
        // component and store a NetworkMonitor and a NetworkHolder on the BaseMqttActivity fields.
        switch (this.mediatorStateHandler) {
            case 0:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                ActivityCallback activityCallback = (ActivityCallback) generatedComponent();
                BaseMqttActivity baseMqttActivity = (ActSDTSettingsEditCollarName) this;
                AppComponentImpl appComponentImpl = ((ActivityComponent) activityCallback).appComponent;
                baseMqttActivity.mqttClient = (NetworkMonitor) appComponentImpl.networkMonitorProvider.get();
                baseMqttActivity.mqttServiceBinderProvider = (NetworkHolder) appComponentImpl.networkHolderProvider.get();
                return;
            default:
                if (this.injected) {
                    return;
                }
                this.injected = true;
                ActPetEditCompanion actPetEditCompanion = (ActPetEditCompanion) generatedComponent();
                BaseMqttActivity baseMqttActivity2 = (ActSDTSettingsLinkedPet) this;
                AppComponentImpl appComponentImpl2 = ((ActivityComponent) actPetEditCompanion).appComponent;
                baseMqttActivity2.mqttClient = (NetworkMonitor) appComponentImpl2.networkMonitorProvider.get();
                baseMqttActivity2.mqttServiceBinderProvider = (NetworkHolder) appComponentImpl2.networkHolderProvider.get();
                return;
        }
    }
}
