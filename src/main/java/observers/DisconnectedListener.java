package observers;

import android.bluetooth.BluetoothDevice;

/**
 * Told when the device's link is gone; reason is the GATT status that ended it.
 */
public interface DisconnectedListener {
    void onDisconnected(BluetoothDevice device, int reason);
}
