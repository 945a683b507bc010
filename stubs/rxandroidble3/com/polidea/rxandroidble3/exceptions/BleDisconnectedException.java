// Replacement for RxAndroidBle 3's BleDisconnectedException (the library is not served): the
// connection to the device was lost or could not be made.
package com.polidea.rxandroidble3.exceptions;

public class BleDisconnectedException extends RuntimeException {
    public final String bluetoothDeviceAddress;
    public final int state;

    public BleDisconnectedException(String bluetoothDeviceAddress, int state) {
        super("Disconnected from " + bluetoothDeviceAddress + " with status " + state);
        this.bluetoothDeviceAddress = bluetoothDeviceAddress;
        this.state = state;
    }
}
