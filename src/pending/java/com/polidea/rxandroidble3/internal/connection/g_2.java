/*
 * Captures everything needed to set up notifications on one characteristic, then applies it to an
 * upstream c_2 by passing all four values plus upstream to NotificationAndIndicationManager.a. The
 * implemented interface shares this class's simple name, hence the fully qualified form.
 */
package com.polidea.rxandroidble3.internal.connection;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble3.NotificationSetupMode;

import io.reactivex.rxjava3.core.c_2;
import io.reactivex.rxjava3.core.f_2;

public final class g_2 implements io.reactivex.rxjava3.core.g_2 {
    public final NotificationSetupMode setupMode;
    public final BluetoothGattCharacteristic characteristic;
    public final DescriptorWriter descriptorWriter;
    public final byte[] data;

    /**
     * The parameter order differs from the field order, with setupMode last, so callers must
     * follow this signature.
     */
    public g_2(DescriptorWriter descriptorWriter, BluetoothGattCharacteristic characteristic, byte[] data, NotificationSetupMode setupMode) {
        this.setupMode = setupMode;
        this.characteristic = characteristic;
        this.descriptorWriter = descriptorWriter;
        // The array is kept as given, not copied, so later changes by the caller are visible when
        // a() runs.
        this.data = data;
    }

    public final f_2 a(c_2 upstream) {
        return NotificationAndIndicationManager.a(this.setupMode, this.characteristic, this.descriptorWriter, this.data, upstream);
    }
}
