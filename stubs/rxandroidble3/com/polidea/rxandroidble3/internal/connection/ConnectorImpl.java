// Part of the replacement for RxAndroidBle 3 (the library is not served): opens the GATT
// connection of one device (BluetoothDevice.connectGatt) and keeps its connection state.
// c(...) is the deferred body of RxBleDevice.establishConnection.
package com.polidea.rxandroidble3.internal.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.polidea.rxandroidble3.ConnectionSetup;
import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleConnection.RxBleConnectionState;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class ConnectorImpl {
    final Context context;
    final BluetoothDevice device;
    public final BehaviorSubject<RxBleConnectionState> state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);

    public ConnectorImpl(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Connects when subscribed and emits the connection once the device is connected; a lost link
     * ends it with BleDisconnectedException, disposing disconnects. A second connection to a device
     * that is not disconnected fails. With a timeout the first emission must come within it.
     */
    public static Observable<RxBleConnection> c(ConnectorImpl connector, ConnectionSetup setup) {
        Observable<RxBleConnection> connection = Observable.create(emitter -> {
            if (connector.state.getValue() != RxBleConnectionState.DISCONNECTED) {
                emitter.tryOnError(new IllegalStateException("Already connected to " + connector.device.getAddress()));
                return;
            }
            connector.state.onNext(RxBleConnectionState.CONNECTING);
            RxBleConnectionImpl impl = new RxBleConnectionImpl(connector.device, emitter, connector.state);
            emitter.setCancellable(impl::close);
            BluetoothGatt gatt = connector.device.connectGatt(connector.context, setup.autoConnect, impl.callback, BluetoothDevice.TRANSPORT_LE);
            if (gatt == null) {
                emitter.tryOnError(new IllegalStateException("connectGatt failed for " + connector.device.getAddress()));
                return;
            }
            impl.attach(gatt);
        });
        if (setup.operationTimeout == null) {
            return connection;
        }
        return connection.timeout(Observable.timer(setup.operationTimeout.timeout, setup.operationTimeout.timeUnit), item -> Observable.never());
    }
}
