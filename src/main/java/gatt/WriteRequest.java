/*
 * Writes a byte array to a characteristic or, when a descriptor is given, to that descriptor; the
 * constructor picks the RequestType from which one is set. execute chooses the API by SDK level:
 * from 33 the value is passed in the call and the returned status is compared with GATT_SUCCESS,
 * while below 33 the value is first set on the characteristic or descriptor and the boolean result
 * is returned.
 */
package gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Build;

/**
 * Writes a value to a characteristic (RequestType.WRITE) or to a descriptor
 * (RequestType.WRITE_DESCRIPTOR).
 */
final class WriteRequest extends GattOperation {
    final BluetoothGattCharacteristic characteristic;
    final BluetoothGattDescriptor descriptor;
    final byte[] value;

    WriteRequest(BluetoothGattCharacteristic characteristic, BluetoothGattDescriptor descriptor, byte[] value) {
        super(descriptor != null ? RequestType.WRITE_DESCRIPTOR : RequestType.WRITE);
        this.characteristic = characteristic;
        this.descriptor = descriptor;
        this.value = value;
    }

    @Override
    @SuppressWarnings("deprecation")
    boolean execute(BluetoothGatt gatt) {
        if (descriptor != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                return gatt.writeDescriptor(descriptor, value) == BluetoothGatt.GATT_SUCCESS;
            }
            descriptor.setValue(value);
            return gatt.writeDescriptor(descriptor);
        }
        // A characteristic with PROPERTY_WRITE gets an acknowledged write; any other
        // characteristic is written without response.
        int writeType = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeCharacteristic(characteristic, value, writeType) == BluetoothGatt.GATT_SUCCESS;
        }
        characteristic.setWriteType(writeType);
        characteristic.setValue(value);
        return gatt.writeCharacteristic(characteristic);
    }
}
