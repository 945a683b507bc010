package app.consumers;

import app.logging.Forest;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

/**
 * Ends a key-exchange Single (CallbackDispatcher modes 0 and 3). Kind 1 succeeds with the device's
 * reply, kind 11 with Unit once the secured exchange passed; every other kind (2, 12) logs the
 * error it receives and ends the Single with it.
 */
public final class SingleEmitterConsumer implements Consumer {
    public final SingleEmitter emitter;
    public final int kind;

    public SingleEmitterConsumer(SingleEmitter emitter, int kind) {
        this.emitter = emitter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1:
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(value);
                }
                return;
            case 11:
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(Unit.INSTANCE);
                }
                return;
            default:
                Forest.broadcaster.debugThrowable((Throwable) value);
                emitter.tryOnError((Throwable) value);
        }
    }
}
