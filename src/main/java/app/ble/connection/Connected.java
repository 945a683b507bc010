/*
 * Wraps a live RxBleConnection as the connected case of ConnectionState. Equality and hashing go
 * by the wrapped connection, so two wrappers of the same connection compare equal and hash alike.
 */
package app.ble.connection;

import support.KotlinHelpers;

import com.polidea.rxandroidble3.RxBleConnection;

public final class Connected implements ConnectionState {
    public final RxBleConnection connection;

    public Connected(RxBleConnection rxBleConnection) {
        // A null connection is rejected here, so hashCode can never fail on a null field.
        KotlinHelpers.checkNotNullParameter(rxBleConnection, "connection");
        this.connection = rxBleConnection;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Connected)) {
            return false;
        }
        Connected connected = (Connected) obj;
        if (!KotlinHelpers.areEqual(this.connection, connected.connection)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.connection.hashCode();
    }

    public final String toString() {
        return "Connected(connection=" + this.connection + ")";
    }
}
