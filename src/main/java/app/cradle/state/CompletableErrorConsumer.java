/*
 * Rx error consumer that ends an Observable stream when an upstream step fails: accept casts its
 * argument to Throwable and passes it to handleError, which logs it and signals it on the wrapped
 * ObservableEmitter. The kind field picks a switch branch in both methods, yet every branch does
 * the same work.
 */
package app.cradle.state;

import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Forest;
import io.reactivex.rxjava3.core.ObservableEmitter;

/** Logs an error and forwards it to the emitter, then completes it, unless the emitter is disposed. */
public final class CompletableErrorConsumer implements Consumer {
    /**
     * The field is declared loosely, but the constructor only accepts a ObservableEmitter, so the
     * casts in handleError always hold.
     */
    public final io.reactivex.rxjava3.core.ObservableEmitter emitter;
    public final int kind;

    public CompletableErrorConsumer(ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    public final void handleError(Throwable e) {
        io.reactivex.rxjava3.core.ObservableEmitter observableEmitter;
        switch (kind) {
            case 0:
                observableEmitter = this.emitter;
                // Only a live emitter is touched; once it is disposed, the error is neither logged
                // nor delivered, so failures that arrive after the subscriber has left stay
                // silent.
                if (!((ObservableEmitter) observableEmitter).isDisposed()) {
                    Forest.broadcaster.logThrowable(e);
                    ObservableEmitter disposableHolder = (ObservableEmitter) observableEmitter;
                    disposableHolder.onError(e);
                    // onComplete follows onError; under the Rx emitter contract a stream that has
                    // already ended with an error ignores this second terminal signal.
                    disposableHolder.onComplete();
                }
                break;
            case 1:
                observableEmitter = this.emitter;
                if (!((ObservableEmitter) observableEmitter).isDisposed()) {
                    Forest.broadcaster.logThrowable(e);
                    ObservableEmitter disposableHolder2 = (ObservableEmitter) observableEmitter;
                    disposableHolder2.onError(e);
                    disposableHolder2.onComplete();
                }
                break;
            default:
                observableEmitter = this.emitter;
                if (!((ObservableEmitter) observableEmitter).isDisposed()) {
                    Forest.broadcaster.logThrowable(e);
                    ObservableEmitter disposableHolder3 = (ObservableEmitter) observableEmitter;
                    disposableHolder3.onError(e);
                    disposableHolder3.onComplete();
                }
                break;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // A non-Throwable argument fails here with ClassCastException before handleError
                // runs.
                handleError((Throwable) obj);
                break;
            case 1:
                handleError((Throwable) obj);
                break;
            default:
                handleError((Throwable) obj);
                break;
        }
    }
}
