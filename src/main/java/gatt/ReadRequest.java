/*
 * Issues a characteristic read once its GattConnection reaches it in the queue; when
 * readCharacteristic returns false, next() fails the request with GATT_FAILURE and issues the
 * following one.
 */
package gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import bluetooth.DeviceConnectionListener;
import data.ActivityCallback;

/**
 * Reads one characteristic; dataListener receives the value that was read.
 */
public final class ReadRequest extends GattOperation {
    public final BluetoothGattCharacteristic characteristic;
    public DeviceConnectionListener dataListener;

    public ReadRequest(RequestType type, BluetoothGattCharacteristic characteristic) {
        super(type);
        this.characteristic = characteristic;
    }

    @Override
    boolean execute(BluetoothGatt gatt) {
        return gatt.readCharacteristic(characteristic);
    }

    /**
     * Wraps the bytes in an ActivityCallback for dataListener; with no listener set, the value is
     * dropped.
     */
    final void onRead(BluetoothDevice device, byte[] value) {
        if (dataListener != null) {
            dataListener.onDeviceConnectionChanged(device, new ActivityCallback(value));
        }
    }
}
