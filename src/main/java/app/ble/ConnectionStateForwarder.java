/*
 * Forwards each RxBleConnectionState it receives straight to the wrapped ObservableEmitter's
 * onNext, so a consumer callback can feed items into an Observable. It never completes or fails
 * that emitter itself.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.ui.widget.NullChecks;

public final class ConnectionStateForwarder implements Consumer
{
    public final io.reactivex.rxjava3.core.ObservableEmitter observer;

    public ConnectionStateForwarder(ObservableEmitter observer)
    {
        this.observer = observer;
    }

    @Override
    public void accept(Object obj)
    {
        RxBleConnection.RxBleConnectionState connectionState = (RxBleConnection.RxBleConnectionState) obj;
        // A null state fails here, before anything reaches the emitter.
        NullChecks.checkNotNullParameter(connectionState, "it");
        ((ObservableEmitter) this.observer).onNext(connectionState);
    }
}
