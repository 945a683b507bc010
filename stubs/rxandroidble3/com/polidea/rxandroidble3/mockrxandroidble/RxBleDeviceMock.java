// Part of the replacement for RxAndroidBle 3 (the library is not served): a device for tests
// whose connection is handed in instead of being opened over Bluetooth.
package com.polidea.rxandroidble3.mockrxandroidble;

import com.polidea.rxandroidble3.RxBleConnection;

import io.reactivex.rxjava3.core.Observable;

public class RxBleDeviceMock {
    public final RxBleConnection connection;

    public RxBleDeviceMock(RxBleConnection connection) {
        this.connection = connection;
    }

    /** The source of the mock's connection (the body of its deferred establishConnection). */
    public static Observable<RxBleConnection> e(RxBleDeviceMock mock) {
        return Observable.just(mock.connection);
    }
}
