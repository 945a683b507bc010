package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;

import app.rxfunctions.Consumer;
import app.rxobservable.DisposableHolder;
import app.ui.widget.NullChecks;

/**
 * Passes each connection state, unchanged, to the wrapped observer.
 */
public final class ConnectionStateForwarder implements Consumer
{
    public final io.reactivex.rxjava3.core.z_2 observer;

    public ConnectionStateForwarder(DisposableHolder observer)
    {
        this.observer = observer;
    }

    @Override
    public void accept(Object obj)
    {
        RxBleConnection.RxBleConnectionState connectionState = (RxBleConnection.RxBleConnectionState) obj;
        // States are forwarded in arrival order, and only null is rejected.
        NullChecks.checkNotNullParameter(connectionState, "it");
        ((DisposableHolder) this.observer).onNext(connectionState);
    }
}
