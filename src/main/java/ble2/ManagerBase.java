/*
 * GattConnection that keeps a reference to the BleManager that owns it.
 */
package ble2;

import gatt.GattConnection;

public final class ManagerBase extends GattConnection {

    final public BleManager owner;

    public ManagerBase(BleManager owner) {
        super();
        this.owner = owner;
    }
}
