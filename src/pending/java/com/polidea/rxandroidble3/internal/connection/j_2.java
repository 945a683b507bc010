/*
 * Holds the same four notification-setup values as g_2 but plugs them into a D_2, turning an
 * upstream x_2 into a C_2 through NotificationAndIndicationManager.e. Nothing runs until apply is
 * called with the upstream.
 */
package com.polidea.rxandroidble3.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble3.NotificationSetupMode;

import io.reactivex.rxjava3.core.C_2;
import io.reactivex.rxjava3.core.D_2;
import io.reactivex.rxjava3.core.x_2;

public final class j_2 implements D_2 {
    public final NotificationSetupMode setupMode;
    public final BluetoothGattCharacteristic characteristic;
    public final DescriptorWriter descriptorWriter;
    public final byte[] data;

    /**
     * Setup mode comes last here even though it is the first field assigned.
     */
    public j_2(DescriptorWriter descriptorWriter, BluetoothGattCharacteristic characteristic, byte[] data, NotificationSetupMode setupMode) {
        this.setupMode = setupMode;
        this.characteristic = characteristic;
        this.descriptorWriter = descriptorWriter;
        // Stored by reference, so the bytes passed on at apply time are whatever the array holds
        // then.
        this.data = data;
    }

    @Override
    public final C_2 apply(x_2 upstream) {
        return NotificationAndIndicationManager.e(this.setupMode, this.characteristic, this.descriptorWriter, this.data, upstream);
    }
}
