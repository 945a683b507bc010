// Replacement for RxAndroidBle 3's RxBleConnection (the library is not served): the GATT
// operations the app runs on a connected device. The working implementation is
// internal.connection.RxBleConnectionImpl (on Android's BluetoothGatt).
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothGattCharacteristic;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.UUID;

public interface RxBleConnection {
    enum RxBleConnectionState {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
    }

    Single<RxBleDeviceServices> discoverServices();

    Single<byte[]> readCharacteristic(UUID characteristicUuid);

    Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data);

    /** Emits one Observable of the characteristic's notified values once notifications are on. */
    Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid);

    /** Asks for the MTU and emits the one the device agreed to. */
    Single<Integer> requestMtu(int mtu);
}
