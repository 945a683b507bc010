// Part of the replacement for RxAndroidBle 3 (the library is not served): the fallback of service
// discovery when onServicesDiscovered never comes. b(...) waits a moment and a(...) then takes
// whatever services the BluetoothGatt already holds.
package com.polidea.rxandroidble3.internal.operations;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble3.RxBleDeviceServices;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ServiceDiscoveryOperation {
    private ServiceDiscoveryOperation() {
    }

    /** The services the gatt holds after the wait, or a timeout error when it holds none. */
    public static Single<RxBleDeviceServices> a(BluetoothGatt gatt, Long elapsedTicks) {
        if (gatt.getServices().isEmpty()) {
            return Single.error(new TimeoutException("Service discovery timed out"));
        }
        return Single.just(new RxBleDeviceServices(gatt.getServices()));
    }

    public static Single<RxBleDeviceServices> b(BluetoothGatt gatt, Scheduler scheduler) {
        return Single.timer(5L, TimeUnit.SECONDS, scheduler).flatMap(tick -> a(gatt, tick));
    }
}
