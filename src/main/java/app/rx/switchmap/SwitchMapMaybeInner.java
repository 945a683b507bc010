/*
 * Observes one SingleSource for SwitchMapSingleObserver. The AtomicReference it extends holds its
 * own upstream Disposable. A success is stored in item before the parent drains it. An error is
 * forwarded only while this inner is still the parent's current inner.
 */
package app.rx.switchmap;

import disposable.DisposedMarker;
import app.util3.TimeUtilsKt;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapMaybeInner extends AtomicReference implements SingleObserver {

    public final SwitchMapSingleObserver parent;

    /**
     * Volatile so that a drain on another thread sees the value written by onSuccess; null means
     * no value has arrived yet.
     */
    public volatile Object item;

    public SwitchMapMaybeInner(SwitchMapSingleObserver parent) {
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

    @Override
    public void onError(Throwable t) {
        SwitchMapSingleObserver parent = this.parent;
        AtomicReference current = parent.current;
        boolean cancelled;

        // Tries to clear the parent's slot. The loop ends either when the clear succeeds or once
        // the slot holds something else, meaning this inner was already replaced or shut off.
        for (;;) {
            if (current.compareAndSet(this, null)) {
                cancelled = false;
                break;
            }
            if (current.get() != this) {
                cancelled = true;
                break;
            }
        }

        if (cancelled) {
            // An error from a replaced inner never reaches downstream; it is passed to the
            // undeliverable-error reporter.
            TimeUtilsKt.reportUndeliverableError(t);
            return;
        }

        if (parent.errors.tryAddThrowableOrReport(t)) {
            // In eager mode the first inner error cancels upstream and any inner, so the following
            // drain terminates at once.
            if (!parent.delayErrors) {
                parent.upstream.dispose();
                parent.disposeInner();
            }
            parent.drain();
        }
    }
}
