/*
 * Runs the same switch-to-latest algorithm as SwitchMapMaybeObserver, but with SingleSource inners
 * observed by SwitchMapMaybeInner. Each upstream item disposes the active inner, is mapped to a
 * SingleSource, and gets a fresh inner that subscribes once it owns the current slot. Inners
 * report a success by storing item and calling drain, and an error through errors. drain runs on
 * one thread at a time through the work counter. It emits the waiting value, then ends with the
 * collected error or with completion once upstream is done and no inner remains.
 */
package app.rx.switchmap;

import disposable.DisposedMarker;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import app.util3.AppUtilsKt2;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapSingleObserver extends AtomicInteger implements Observer, io.reactivex.rxjava3.disposables.Disposable {

    /**
     * Its parent is null, which is harmless because the sentinel is only compared by identity and
     * onNext never subscribes it.
     */
    public static final SwitchMapMaybeInner INNER_DISPOSED = new SwitchMapMaybeInner(null);
    public final Observer downstream;
    public final boolean delayErrors;
    public final Function mapper;
    public final AtomicThrowable errors;
    /**
     * Inners also compare-and-set this slot to null in onError to learn whether they were
     * replaced.
     */
    public final AtomicReference current;
    public volatile boolean done;
    public io.reactivex.rxjava3.disposables.Disposable upstream;
    public volatile boolean cancelled;

    public SwitchMapSingleObserver(Observer downstream, Function mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        errors = new AtomicThrowable();
        current = new AtomicReference();
    }

    public void disposeInner() {
        // After this swap every later onNext stops at the sentinel check.
        SwitchMapMaybeInner disposed = (SwitchMapMaybeInner)current.getAndSet(INNER_DISPOSED);
        if (disposed != null && disposed != INNER_DISPOSED) {
            DisposedMarker.dispose(disposed);
        }
    }

    public void drain() {
        // Reentrant and concurrent calls only bump the counter; the single active loop picks up
        // their work.
        if (getAndIncrement() != 0) {
            return;
        }

        Observer downstream = this.downstream;
        AtomicThrowable error = this.errors;
        AtomicReference current = this.current;

        int missed = 1;
        for (;;) {

            for (;;) {
                if (cancelled) {
                    return;
                }

                if (error.get() != null && !delayErrors) {
                    error.tryTerminateConsumer(downstream);
                    return;
                }

                boolean d = done;
                SwitchMapMaybeInner inner = (SwitchMapMaybeInner)current.get();
                boolean empty = inner == null;

                // Example: upstream completes while an inner is still pending. The slot is not
                // empty, so drain waits. The inner's success later emits its value and clears the
                // slot, and the next pass sees d and empty and sends onComplete.
                if (d && empty) {
                    error.tryTerminateConsumer(downstream);
                    return;
                }

                // A pending Single leaves item null, so the loop waits for its onSuccess to call
                // drain.
                if (empty || inner.item == null) {
                    break;
                }

                // clear the slot unless another inner has already replaced it
                for (;;) {
                    if (current.compareAndSet(inner, null)) {
                        break;
                    }
                    if (current.get() != inner) {
                        break;
                    }
                }

                // Emitted after clearing, so the same success is never forwarded twice.
                downstream.onNext(inner.item);
            }

            // Any calls that arrived during the pass force another pass; the method exits only
            // when the counter falls back to 0.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }


    public void dispose() {
        // Set before disposing so that a concurrent drain stops emitting at its next check.
        cancelled = true;
        upstream.dispose();
        disposeInner();
        // An error that can no longer reach downstream is reported as undeliverable rather than
        // dropped.
        errors.tryTerminateAndReport();
    }

    public boolean isDisposed() {
        return cancelled;
    }

    public void onComplete() {
        done = true;
        drain();
    }

    public void onError(Throwable t) {
        if (errors.tryAddThrowableOrReport(t)) {
            if (!delayErrors) {
                // In eager mode the active inner is cancelled together with the error; in delayed
                // mode it may still emit first.
                disposeInner();
            }
            done = true;
            drain();
        }
    }

    public void onNext(Object item) {
        SwitchMapMaybeInner innerDisposed = INNER_DISPOSED;
        AtomicReference current = this.current;

        SwitchMapMaybeInner inner = (SwitchMapMaybeInner) current.get();

        // The old inner is disposed before the mapper runs, so its late success cannot be emitted.
        if (inner != null) {
            DisposedMarker.dispose(inner);
        }

        SingleSource source;

        try {
            Object o = mapper.apply(item);
            Objects.requireNonNull(o, "The mapper returned a null SingleSource");
            source = (SingleSource) o;
        } catch (Throwable ex) {
            AppUtilsKt2.rethrowFatal(ex);
            upstream.dispose();
            // Shuts off the slot so that no racing onNext subscribes a new inner after mapping
            // failed.
            current.getAndSet(innerDisposed);
            onError(ex);
            return;
        }

        SwitchMapMaybeInner newInner = new SwitchMapMaybeInner(this);

        // Loops until newInner wins the slot, or returns without subscribing when the sentinel
        // shows the operator is shutting down.
        for (;;) {
            inner = (SwitchMapMaybeInner) current.get();
            if (inner == innerDisposed) {
                return;
            }
            do {
                if (current.compareAndSet(inner, newInner)) {
                    // newInner is already visible in current before subscribing, which its onError
                    // check relies on.
                    source.subscribe(newInner);
                    return;
                }
            } while (current.get() == inner);
        }
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        if (DisposedMarker.validate(upstream, d)) {
            upstream = d;
            // Disposing downstream reaches dispose above, which stops upstream and the active
            // inner.
            downstream.onSubscribe(this);
        }
    }
}
