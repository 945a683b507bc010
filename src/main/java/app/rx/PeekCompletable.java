/*
 * Runs the given hooks on each subscription to the source and on its error or completion, before
 * the event reaches the observer. Each subscriber gets its own chain, so the hooks run once per
 * subscriber.
 */
package app.rx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A Completable that runs hooks on its source's subscription, error and completion, then passes
 * each event on unchanged.
 */
public final class PeekCompletable extends Completable {
    public final CompletableSource source;
    public final Consumer<? super Disposable> onSubscribe;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;

    public PeekCompletable(CompletableSource source, Consumer<? super Disposable> onSubscribe,
            Consumer<? super Throwable> onError, Action onComplete) {
        this.source = source;
        this.onSubscribe = onSubscribe;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // wrap turns the plain source into a Completable so the doOn operators apply. If the
        // completion hook throws, the observer gets that error instead of completion.
        Completable.wrap(source)
                .doOnSubscribe(onSubscribe)
                .doOnError(onError)
                .doOnComplete(onComplete)
                .subscribe(observer);
    }
}
