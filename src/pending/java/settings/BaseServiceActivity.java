/*
 * MQTT activity that finishes on every resume and, once the service connects, registers the
 * service's deviceState as a source of mutableServiceState through a SettingsTabHost handler.
 */
package settings;

import androidx.lifecycle.MediatorLiveData;
import app.base2.BaseMqttActivity;
import dashboard.SettingsTabHost;
import device.DeviceState;
import app.schedule.ui.FunctionObserverAdapter;

import net.rensatix.platform.service.PsMqttService;

public abstract class BaseServiceActivity extends BaseMqttActivity {
    public final MediatorLiveData mutableServiceState = new MediatorLiveData();
    /**
     * Same object as mutableServiceState, offered under a second name.
     */
    public final MediatorLiveData serviceState = mutableServiceState;

    // Closes as soon as it comes back to the foreground.
    @Override
    public final void onResume() {
        super.onResume();
        finish();
    }

    @Override
    public final void onServiceConnected(PsMqttService service) {
        MediatorLiveData mutableServiceState = this.mutableServiceState;
        DeviceState deviceState = service.deviceState;
        // Drop any earlier source before following the service's state again.
        mutableServiceState.n(deviceState);
        SettingsTabHost handler = new SettingsTabHost(13, this);
        mutableServiceState.addSource(deviceState, new FunctionObserverAdapter(12, handler));
    }
}
