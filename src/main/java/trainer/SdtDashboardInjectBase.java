/*
 * Performs one-time field injection for ActSDTDashboard. It copies the network monitor and network
 * holder from the app-wide component's providers into mqttClient and mqttServiceBinderProvider.
 */
package trainer;

import app.base2.BaseMqttActivity;
import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.mqtt.NetworkHolder;
import app.mqtt.NetworkMonitor;
import app.sdt.base.SdtBaseActivity;

import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;

public abstract class SdtDashboardInjectBase extends SdtBaseActivity {
    public boolean injected;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The casts assume this is an ActSDTDashboard whose generated component is an
            // ActivityComponent; any other subclass throws ClassCastException.
            SdtDashboardGeneratedInjector generated = (SdtDashboardGeneratedInjector) generatedComponent();
            BaseMqttActivity dashboard = (ActSDTDashboard) this;
            AppComponentImpl appComponent = ((ActivityComponent) generated).appComponent;
            dashboard.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
            dashboard.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
        }
    }
}
