/*
 * A callback that receives a Bluetooth device that was found.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DeviceFoundListener {
    void onDeviceFound(BluetoothDevice device);
}
