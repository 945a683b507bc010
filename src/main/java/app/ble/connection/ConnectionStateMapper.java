/*
 * Flattens a ConnectionState into an Observable. Connected emits its connection and Failed errors
 * with its stored Throwable. Empty or any other state completes without items, so downstream code
 * only ever receives live connections or errors.
 */
package app.ble.connection;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

public final class ConnectionStateMapper implements Function {
    public static final ConnectionStateMapper INSTANCE = new ConnectionStateMapper();

    @Override // callbacks.Function
    public final Object apply(Object obj) {
        ConnectionState connectionState = (ConnectionState) obj;
        if (connectionState instanceof Connected) {
            return Observable.just(((Connected) connectionState).connection);
        }
        if (connectionState instanceof Failed) {
            return Observable.error(((Failed) connectionState).error);
        }
        return Observable.empty();
    }
}
