/*
 * Turns connection and disconnection outcomes from the GATT layer into one Boolean callback for
 * DeviceState: onDeviceFound reports true and onBondStateChanged reports false. kind only changes
 * the wording of the failure log. DeviceState.connect uses kind 1 and disconnect kind 0, passing
 * the same object as both listeners.
 */
package ble2;

import kotlin.jvm.functions.Function1;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import bluetooth.DeviceBondListener;
import bluetooth.DeviceFoundListener;

public final class ConnectionCallback implements DeviceBondListener, DeviceFoundListener {

    final public int kind;
    final public Function1 callback;
    final public DeviceState owner;

    public ConnectionCallback(Function1 callback, DeviceState owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    /**
     * The int is logged as a reason for kind 0 and as a status otherwise; a null callback only
     * skips the report.
     */
    @Override
    public final void onBondStateChanged(BluetoothDevice dev, int reason) {
        switch (kind) {
            case 0:
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }

                if (owner.debug) {
                    Log.w(DeviceState.tag, "Device (" + dev.getAddress() + ") failed disconnecting, reason: " + reason);
                }
                return;
            default:
                if (callback != null) {
                    callback.invoke(Boolean.FALSE);
                }

                if (owner.debug) {
                    Log.w(DeviceState.tag, "Device (" + dev.getAddress() + ") failed, status: " + reason);
                }
                return;
        }
    }

    @Override
    public final void onDeviceFound(BluetoothDevice dev) {
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }

        if (owner.debug) {
            Log.i(DeviceState.tag, "Device (" + dev.getAddress() + ") initialized");
        }
    }
}
