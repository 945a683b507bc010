package observers;

import android.bluetooth.BluetoothDevice;

/**
 * Told when a connection to the device is being set up.
 */
public interface ConnectingListener {
    void onConnecting(BluetoothDevice device);
}
