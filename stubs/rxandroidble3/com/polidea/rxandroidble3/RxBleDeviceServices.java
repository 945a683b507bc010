// Replacement for RxAndroidBle 3's RxBleDeviceServices (the library is not served): the services
// found by service discovery, with look-ups by UUID.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.UUID;

public class RxBleDeviceServices {
    private final List<BluetoothGattService> services;

    public RxBleDeviceServices(List<BluetoothGattService> services) {
        this.services = services;
    }

    public Single<BluetoothGattService> getService(UUID serviceUuid) {
        return Single.fromCallable(() -> {
            for (BluetoothGattService service : services) {
                if (service.getUuid().equals(serviceUuid)) {
                    return service;
                }
            }
            // A missing service throws NoSuchElementException in this stub; RxAndroidBle errors
            // with BleServiceNotFoundException.
            throw new NoSuchElementException("No service " + serviceUuid);
        });
    }

    public Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUuid) {
        return Single.fromCallable(() -> {
            for (BluetoothGattService service : services) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(characteristicUuid);
                if (characteristic != null) {
                    return characteristic;
                }
            }
            // A missing characteristic throws NoSuchElementException here, unlike RxAndroidBle's
            // BleCharacteristicNotFoundException.
            throw new NoSuchElementException("No characteristic " + characteristicUuid);
        });
    }
}
