package app.bluetooth;

import android.bluetooth.BluetoothGattCallback;

/** The GATT callback that app.factory.NotificationHelper.connectGatt hands to BluetoothDevice.connectGatt. */
public abstract class GattCallbackHandler extends BluetoothGattCallback {
}
