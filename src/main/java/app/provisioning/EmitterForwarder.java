package app.provisioning;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands the outcome of an inner step of BleConnectTimeoutSource to its emitter. Kind 4 is the
 * completion of the selection step; every other kind is an error (2 the timer's, 3 the
 * connection's, 5 the selection's), passed on unless the emitter has already finished.
 */
public final class EmitterForwarder implements Action, Consumer<Throwable> {
    public final CompletableEmitter emitter;
    public final int kind;

    public EmitterForwarder(CompletableEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void run() {
        emitter.onComplete();
    }

    @Override
    public void accept(Throwable error) {
        emitter.tryOnError(error);
    }
}
