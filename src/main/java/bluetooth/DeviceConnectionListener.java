/*
 * A callback for a device connection change, with an ActivityCallback passed along.
 */
package bluetooth;

import android.bluetooth.BluetoothDevice;

import data.ActivityCallback;

public interface DeviceConnectionListener {
    void onDeviceConnectionChanged(BluetoothDevice device, ActivityCallback callback);
}
