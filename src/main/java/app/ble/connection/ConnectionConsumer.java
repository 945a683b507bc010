/*
 * Consumer that turns connection callbacks into ConnectionState updates on the binder's
 * connectionState subject, with kind selecting which callback it handles.
 */
package app.ble.connection;

import io.reactivex.rxjava3.functions.Consumer;

import support.KotlinHelpers;

import com.polidea.rxandroidble3.RxBleConnection;

public final class ConnectionConsumer implements Consumer {
    public final int kind;
    public final ConnectionBinder binder;

    public ConnectionConsumer(ConnectionBinder connectionBinder, int i) {
        this.kind = i;
        this.binder = connectionBinder;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        ConnectionBinder connectionBinder = this.binder;
        // Kind 0 expects an RxBleConnection and emits Connected. Any other kind treats the value
        // as a Throwable and emits Failed, so a kind that doesn't match the value type ends in a
        // ClassCastException.
        switch (i) {
            case 0:
                RxBleConnection rxBleConnection = (RxBleConnection) obj;
                KotlinHelpers.checkNotNullParameter(rxBleConnection, "it");
                connectionBinder.connectionState.onNext(new Connected(rxBleConnection));
                return;
            default:
                Throwable th = (Throwable) obj;
                KotlinHelpers.checkNotNullParameter(th, "it");
                connectionBinder.connectionState.onNext(new Failed(th));
                return;
        }
    }
}
