/*
 * Runs one optional Action whenever a device is found or its bond state changes. Each event first
 * checks that its device argument is non-null. The device and the new bond state are otherwise
 * ignored.
 */
package ble.callback;

import checks.NullChecks;
import functions.Action;

import android.bluetooth.BluetoothDevice;

import bluetooth.DeviceBondListener;
import bluetooth.DeviceFoundListener;

public final class DeviceCallback implements DeviceFoundListener, DeviceBondListener {
    public final Action callback;

    public DeviceCallback(Action action) {
        this.callback = action;
    }

    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice) {
        NullChecks.checkParameterNotNull(bluetoothDevice, "it");
        // The field is copied to a local, so the null check and the call use the same reference.
        Action action = this.callback;
        if (action != null) {
            action.run();
        }
    }

    @Override
    public void onBondStateChanged(BluetoothDevice bluetoothDevice, int state) {
        NullChecks.checkParameterNotNull(bluetoothDevice, "$noName_0");
        Action action = this.callback;
        if (action != null) {
            action.run();
        }
    }
}
