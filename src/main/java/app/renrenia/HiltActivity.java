/*
 * Injects a NetworkMonitor and a NetworkHolder from the app component the first time a context
 * becomes available. The variant picks both the injector type and the concrete activity: 1 casts
 * to ActCSDDashboard, 2 to ActCSDAddEditSchedule, and any other value to ActCSDSettings. injected3
 * limits injection to a single run per instance.
 */
package app.renrenia;

import app.base2.BaseMqttActivity;

import app.mqtt.NetworkMonitor;
import app.mqtt.NetworkHolder;

import app.di.ActivityComponent;
import app.di.AppComponentImpl;


import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;
import net.rensatix.platform.views.prirobex.schedule.ActCSDAddEditSchedule;
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings;

import app.prirobex.DashboardInjector;
import app.schedule.ScheduleInjector;
import app.csd.extras.SettingsInjector;

public abstract class HiltActivity extends CSDBaseActivity {
  /**
   * Must match the concrete subclass, or the cast in inject throws ClassCastException.
   */
  public final int variant;
  /**
   * Set before the fields are assigned, so a repeated inject call returns at once.
   */
  public boolean injected3 = false;

  public HiltActivity(int variant) {
    super();
    this.variant = variant;
    // Each screen variant registers its own injection hook.
    if (variant == 1) {
      // The listener fires from ComponentActivity.onCreate, so the fields are set by the time a
      // subclass's code after super.onCreate runs.
      addOnContextAvailableListener(context -> inject());
    } else if (variant == 2) {
      addOnContextAvailableListener(context -> inject());
    } else if (variant == 3) {
      addOnContextAvailableListener(context -> inject());
    } else {
      addOnContextAvailableListener(context -> inject());
    }
  }

  @Override
  public void inject() {
    switch (variant) {
      case 1: {
        if (injected3) return;
        injected3 = true;
        // The generated component must implement both DashboardInjector and ActivityComponent,
        // because it is cast to each.
        DashboardInjector dashboardInjector = (DashboardInjector) generatedComponent();
        BaseMqttActivity activity = (ActCSDDashboard) this;
        ActivityComponent activityComponent = (ActivityComponent) dashboardInjector;
        AppComponentImpl appComponentImpl = activityComponent.appComponent;
        // Both fields are read from the same appComponent's providers; the other branches repeat
        // this with their own injector type.
        activity.mqttClient = (NetworkMonitor) appComponentImpl.networkMonitorProvider.get();
        activity.mqttServiceBinderProvider = (NetworkHolder) appComponentImpl.networkHolderProvider.get();
        break;
      }
      case 2: {
        if (injected3) return;
        injected3 = true;
        ScheduleInjector scheduleInjector = (ScheduleInjector) generatedComponent();
        BaseMqttActivity activity = (ActCSDAddEditSchedule) this;
        ActivityComponent activityComponent = (ActivityComponent) scheduleInjector;
        AppComponentImpl appComponentImpl = activityComponent.appComponent;
        activity.mqttClient = (NetworkMonitor) appComponentImpl.networkMonitorProvider.get();
        activity.mqttServiceBinderProvider = (NetworkHolder) appComponentImpl.networkHolderProvider.get();
        break;
      }
      // Every variant other than 1 and 2, including 3, takes the settings path.
      default: {
        if (injected3) return;
        injected3 = true;
        SettingsInjector settingsInjector = (SettingsInjector) generatedComponent();
        BaseMqttActivity activity = (ActCSDSettings) this;
        ActivityComponent activityComponent = (ActivityComponent) settingsInjector;
        AppComponentImpl appComponentImpl = activityComponent.appComponent;
        activity.mqttClient = (NetworkMonitor) appComponentImpl.networkMonitorProvider.get();
        activity.mqttServiceBinderProvider = (NetworkHolder) appComponentImpl.networkHolderProvider.get();
        break;
      }
    }
  }
}
