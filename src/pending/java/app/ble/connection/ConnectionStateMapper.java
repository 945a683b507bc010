package app.ble.connection;

import callbacks.Mapper;

import io.reactivex.rxjava3.core.x_2;

/**
 * Connected emits its connection and Failed emits its error. Any other state, including Empty,
 * maps to empty.
 */
public final class ConnectionStateMapper implements Mapper {
    public static final ConnectionStateMapper INSTANCE = new ConnectionStateMapper();

    @Override // callbacks.Mapper
    public final Object apply(Object obj) {
        ConnectionState connectionState = (ConnectionState) obj;
        if (connectionState instanceof Connected) {
            return x_2.just(((Connected) connectionState).connection);
        }
        if (connectionState instanceof Failed) {
            return x_2.error(((Failed) connectionState).error);
        }
        return x_2.empty();
    }
}
