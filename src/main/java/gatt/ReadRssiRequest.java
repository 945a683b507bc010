/*
 * Asks the link for its RSSI once the queue reaches this request; a refused readRemoteRssi makes
 * the connection fail it with GATT_FAILURE.
 */
package gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/**
 * Reads the link's signal strength; rssiListener receives it in dBm.
 */
public final class ReadRssiRequest extends GattOperation {

    public interface RssiListener {
        void onRssiRead(BluetoothDevice device, int rssi);
    }

    public RssiListener rssiListener;

    public ReadRssiRequest(RequestType type) {
        super(type);
    }

    @Override
    boolean execute(BluetoothGatt gatt) {
        return gatt.readRemoteRssi();
    }

    /**
     * With no rssiListener set, the reading is dropped.
     */
    final void onRssi(BluetoothDevice device, int rssi) {
        if (rssiListener != null) {
            rssiListener.onRssiRead(device, rssi);
        }
    }
}
