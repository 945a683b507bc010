/*
 * Holds an RxAndroidBle connection together with the services it discovered, compared and hashed
 * as a pair of values. Both constructor arguments go through Checks.checkNotNull before being
 * stored, and hashCode dereferences both fields directly.
 */
package device;

import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleDeviceServices;

import checks.Checks;

public final class ConnectionResult {

    public final RxBleConnection connection;
    public final RxBleDeviceServices services;

    public ConnectionResult(RxBleConnection rxConnection, RxBleDeviceServices services) {
        Checks.checkNotNull(rxConnection, "rxConnection");
        Checks.checkNotNull(services, "services");
        this.connection = rxConnection;
        this.services = services;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectionResult)) {
            return false;
        }
        ConnectionResult that = (ConnectionResult)other;
        // Equality delegates to the connection and services objects through Checks.areEqual, in
        // the same order that hashCode combines them.
        if (!Checks.areEqual(this.connection, that.connection)) {
            return false;
        }
        if (!Checks.areEqual(this.services, that.services)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.connection.hashCode();
        result = 31 * result + this.services.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The debug label says rxConnection for the connection field.
        return "PsBleConnectionResult(rxConnection=" + this.connection + ", services=" + this.services + ')';
    }
}
