// Replacement for RxAndroidBle 3's RxBleDevice (the library is not served): one remote device,
// its connection state, and establishConnection on Android's BluetoothDevice.connectGatt.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.polidea.rxandroidble3.internal.connection.ConnectorImpl;

import io.reactivex.rxjava3.core.Observable;

public class RxBleDevice {
    private final BluetoothDevice bluetoothDevice;
    private final ConnectorImpl connector;

    public RxBleDevice(Context context, BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
        this.connector = new ConnectorImpl(context, bluetoothDevice);
    }

    public String getMacAddress() {
        return bluetoothDevice.getAddress();
    }

    /** The advertised name, or null when the device gave none (or the permission is missing). */
    public String getName() {
        try {
            return bluetoothDevice.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public RxBleConnection.RxBleConnectionState getConnectionState() {
        return connector.state.getValue();
    }

    /** Connects on subscribe, emits the connection once, and disconnects when disposed. */
    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return establishConnection(autoConnect, null);
    }

    public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout timeout) {
        ConnectionSetup setup = new ConnectionSetup(autoConnect, timeout);
        return Observable.defer(() -> ConnectorImpl.c(connector, setup));
    }

    @Override
    public String toString() {
        return "RxBleDevice{" + getMacAddress() + "}";
    }
}
