package app.dispatch3;

import app.connection.ConnectionSubscriber;
import app.logging.Forest;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * After a provisioning write (kind 3: the one WriteSubscriber builds), waits up to timeoutMillis
 * for the device to report its connection status and hands that status on.
 */
public final class DelayedWriteSource implements SingleOnSubscribe<Object> {
    public final String value;
    public final long timeoutMillis;
    public final int kind;

    public DelayedWriteSource(String value, long timeoutMillis, int kind) {
        this.value = value;
        this.timeoutMillis = timeoutMillis;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        Forest.broadcaster.debug("provisioning written, waiting for the device status (" + value + ")");
        Disposable disposable = Single.create(new ConnectionSubscriber(timeoutMillis, kind))
                .subscribe(emitter::onSuccess, emitter::tryOnError);
        emitter.setDisposable(disposable);
    }
}
