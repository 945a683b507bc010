package app.rx.switchmap;

import disposable.DisposedMarker;
import app.util3.TimeUtilsKt;

import io.reactivex.rxjava3.core.MaybeObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Inner observer for SwitchMapMaybeObserver (the Maybe twin of SwitchMapMaybeInner). It stores the
 * success value for the parent's drain and holds its own upstream disposable as the reference value.
 */
public final class ChargingBaseState extends AtomicReference implements MaybeObserver {

    public final SwitchMapMaybeObserver parent;

    /** Null until the inner source succeeds; a source that completes empty leaves it null. */
    public volatile Object item;

    public ChargingBaseState(SwitchMapMaybeObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        DisposedMarker.setOnce(this, d);
    }

    @Override
    public void onSuccess(Object t) {
        item = t;
        parent.drain();
    }

    /** An empty inner only leaves the slot, if it is still the current one, and lets the parent drain. */
    @Override
    public void onComplete() {
        if (parent.current.compareAndSet(this, null)) {
            parent.drain();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (!parent.current.compareAndSet(this, null)) {
            // A newer inner replaced this one, so its error has nowhere to go.
            TimeUtilsKt.reportUndeliverableError(t);
            return;
        }
        if (parent.errors.tryAddThrowableOrReport(t)) {
            if (!parent.delayErrors) {
                parent.upstream.dispose();
                parent.disposeInner();
            }
            parent.drain();
        }
    }
}
