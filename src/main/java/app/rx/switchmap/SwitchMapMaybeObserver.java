/*
 * Main observer of the switch-map when inners are MaybeSources. Each upstream item disposes the
 * active inner, is mapped to a MaybeSource, and gets a new ChargingBaseState inner, which is
 * subscribed only after it wins the current slot. drain is guarded by the AtomicInteger work
 * counter, so downstream is called from one thread at a time. It emits a waiting inner value, then
 * terminates once upstream is done and no inner is left. Errors gather in errors; delayErrors
 * decides whether the first one ends the stream immediately.
 */
package app.rx.switchmap;

import disposable.DisposedMarker;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;
import app.util3.AppUtilsKt2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchMapMaybeObserver extends AtomicInteger implements Observer, io.reactivex.rxjava3.disposables.Disposable {

    /**
     * A sentinel compared by identity; once it is in current, no new inner is ever subscribed.
     */
    public static final ChargingBaseState INNER_DISPOSED = new ChargingBaseState(null);
    public final Observer downstream;
    public final boolean delayErrors;
    public final Function mapper;
    public final AtomicThrowable errors;
    /**
     * Holds null (no inner, or its value already taken), a live inner, or INNER_DISPOSED.
     */
    public final AtomicReference current;
    public volatile boolean done;
    public io.reactivex.rxjava3.disposables.Disposable upstream;
    public volatile boolean cancelled;

    public SwitchMapMaybeObserver(Observer downstream, Function mapper, boolean delayErrors) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        errors = new AtomicThrowable();
        current = new AtomicReference();
    }

    public void disposeInner() {
        // getAndSet leaves the sentinel in place for good, so any later onNext sees it and
        // subscribes nothing.
        ChargingBaseState disposed = (ChargingBaseState) current.getAndSet(INNER_DISPOSED);
        if (disposed != null && disposed != INNER_DISPOSED) {
            DisposedMarker.dispose(disposed);
        }
    }

    public void drain() {
        // Only the caller that raises the counter from 0 runs the loop; every other caller just
        // increments it so the running loop makes another pass.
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

                // In eager mode a stored error wins even over an inner value still waiting to be
                // emitted.
                if (error.get() != null && !delayErrors) {
                    error.tryTerminateConsumer(downstream);
                    return;
                }

                boolean d = done;
                ChargingBaseState inner = (ChargingBaseState)current.get();
                boolean empty = inner == null;

                // tryTerminateConsumer sends onError if an error was collected, otherwise
                // onComplete.
                if (d && empty) {
                    error.tryTerminateConsumer(downstream);
                    return;
                }

                // Without a value there is nothing to emit yet; a later onSuccess or onComplete
                // calls drain again.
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

                // The value is emitted only after the slot is cleared, so a later pass cannot emit
                // the same inner's value twice.
                downstream.onNext(inner.item);
            }

            // Example: the loop is entered with the counter at 1, and two calls arrive meanwhile,
            // raising it to 3. addAndGet(-1) gives 2, so the loop runs again with missed 2. If
            // nothing new arrives, addAndGet(-2) gives 0 and drain exits.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    @Override
    public void dispose() {
        // Set first so that a drain running on another thread stops at its next check.
        cancelled = true;
        upstream.dispose();
        disposeInner();
        // Any error still held is sent to the undeliverable reporter, because downstream will
        // receive nothing more.
        errors.tryTerminateAndReport();
    }

    @Override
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
                // With delayErrors, the active inner may still deliver its value before the
                // collected error ends the stream.
                disposeInner();
            }
            done = true;
            drain();
        }
    }

    public void onNext(Object item) {
        ChargingBaseState innerDisposed = INNER_DISPOSED;
        AtomicReference current = this.current;

        ChargingBaseState inner = (ChargingBaseState)current.get();

        if (inner != null) {
            // The previous inner is disposed before mapping, so even if the mapper fails, the old
            // inner cannot emit.
            DisposedMarker.dispose(inner);
        }

        MaybeSource source;

        try {
            Object o = mapper.apply(item);
            Objects.requireNonNull(o, "The mapper returned a null MaybeSource");
            source = (MaybeSource) o;
        } catch (Throwable ex) {
            AppUtilsKt2.rethrowFatal(ex);
            upstream.dispose();
            // Placing the sentinel stops a racing onNext from subscribing an inner after mapping
            // failed.
            current.getAndSet(innerDisposed);
            onError(ex);
            return;
        }

        ChargingBaseState newInner = new ChargingBaseState(this);

        // Retries when the slot changed between the read and the swap, for example when drain
        // cleared it to null. A sentinel means shutdown, so the new source is never subscribed.
        for (;;) {
            inner = (ChargingBaseState)current.get();
            if (inner == innerDisposed) {
                return;
            }
            do {
                if (current.compareAndSet(inner, newInner)) {
                    // The source is subscribed only after newInner is visible in current, so its
                    // callbacks already find it there.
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
            // Downstream receives this observer as its Disposable, so disposing downstream runs
            // dispose here.
            downstream.onSubscribe(this);
        }
    }
}
