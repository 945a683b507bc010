/*
 * A callback that receives a device and its new bond state.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DeviceBondListener {
    void onBondStateChanged(BluetoothDevice device, int state);
}
