/*
 * Fills in the network dependencies of the collar connecting screen. inject() takes the app
 * component from the generated component and stores its network monitor and network holder on the
 * activity as mqttClient and mqttServiceBinderProvider.
 */
package app.collar3;

import app.mqtt.NetworkMonitor;
import app.mqtt.NetworkHolder;

import app.di.AppComponentImpl;
import app.di.ActivityComponent;

import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar;

import app.base2.BaseMqttActivity;

import app.ui.BaseNavActivity;

public abstract class BaseConnectingCollarActivity extends BaseNavActivity {

    /**
     * Set on the first inject call so that later calls do nothing.
     */
    public boolean injected24 = false;

    // Injects the activity's dependencies only once.
    @Override
    public final void inject() {
        if (!injected24) {
            injected24 = true;
            AppContextHolder holder = (AppContextHolder) generatedComponent();
            // The cast throws ClassCastException for any subclass other than
            // ActGpsbConnectingCollar.
            BaseMqttActivity activity = (ActGpsbConnectingCollar) this;
            AppComponentImpl component = ((ActivityComponent) holder).appComponent;
            activity.mqttClient = ((NetworkMonitor) component.networkMonitorProvider.get());
            activity.mqttServiceBinderProvider = ((NetworkHolder) component.networkHolderProvider.get());
        }
    }
}
