/*
 * Pairs one BluetoothGattService with the ConnectionResult it came from. Only service goes through
 * Checks.checkNotNull; connection is stored as given.
 */
package device;

import android.bluetooth.BluetoothGattService;

import checks.Checks;

public final class ConnectedService {

    public final ConnectionResult connection;
    public final BluetoothGattService service;

    public ConnectedService(ConnectionResult connection, BluetoothGattService service) {
        Checks.checkNotNull(service, "service");
        this.connection = connection;
        this.service = service;
    }
}
