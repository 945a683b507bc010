/*
 * BaseFragment state that carries the single PsBleDevice a scan found.
 */
package app.dashboard2;

import net.rensatix.platform.data.models.rensatix.PsBleDevice;

public final class BleDeviceFound implements BaseFragment {
    public final PsBleDevice device;

    public BleDeviceFound(PsBleDevice psBleDevice) {
        this.device = psBleDevice;
    }
}
