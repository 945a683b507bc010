/*
 * Fills the network dependencies of the settings activity from the app component the first time
 * inject is called. It casts itself to ActGpsbSettings, so it works only when the instance is that
 * activity, and it takes both values from providers on the component reached through
 * generatedComponent.
 */
package app.zallelia.screens;

import app.base2.BaseMqttActivity;
import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.fragments.ToolbarBaseActivity;
import app.mqtt.NetworkHolder;
import app.mqtt.NetworkMonitor;

import net.rensatix.platform.views.gpsb.settings.ActGpsbSettings;

public abstract class SettingsInjectingBase extends ToolbarBaseActivity {
   public boolean injected;

   @Override
   public final void inject() {
      // The flag makes injection run once per instance; later calls leave mqttServiceBinderProvider and
      // mqttClient as first set.
      if (!this.injected) {
         this.injected = true;
         // generatedComponent must return an object that is both an
         // ActGpsbSettings_GeneratedInjector and an ActivityComponent, or these casts throw
         // ClassCastException.
         ActGpsbSettings_GeneratedInjector injector = (ActGpsbSettings_GeneratedInjector)this.generatedComponent();
         BaseMqttActivity activity = (ActGpsbSettings)this;
         AppComponentImpl appComponent = ((ActivityComponent)injector).appComponent;
         activity.mqttServiceBinderProvider = (NetworkHolder)appComponent.networkHolderProvider.get();
         activity.mqttClient = (NetworkMonitor)appComponent.networkMonitorProvider.get();
      }

   }
}
