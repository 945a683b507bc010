/*
 * Maps one incoming value through one of three static NotificationAndIndicationManager helpers,
 * picked by kind and paired with the captured object. Kind 0 treats the value as a Throwable tied
 * to a characteristic. Kind 1 pairs an x_2 with a GattOperation.
 */
package com.polidea.rxandroidble3.internal.connection;

import io.reactivex.rxjava3.functions.Function;

import android.bluetooth.BluetoothGattCharacteristic;

import gatt.GattOperation;

import io.reactivex.rxjava3.core.c_2;
import io.reactivex.rxjava3.core.x_2;

public final class e_2 implements Function {
    public final int kind;
    public final Object first;

    public e_2(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object apply(Object value) {
        int kind = this.kind;
        Object first = this.first;
        switch (kind) {
            case 0:
                return NotificationAndIndicationManager.f((BluetoothGattCharacteristic) first, (Throwable) value);
            case 1:
                return NotificationAndIndicationManager.b((GattOperation) first, (x_2) value);
            // Every kind other than 0 and 1 lands here, pairing the captured c_2 with an x_2
            // value.
            default:
                return NotificationAndIndicationManager.j((c_2) first, (x_2) value);
        }
    }
}
