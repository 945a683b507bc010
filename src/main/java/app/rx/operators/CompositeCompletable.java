package app.rx.operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Runs source and, when it fails, the Completable that errorHandler returns for the error
 * (Completable.onErrorResumeNext). kind is the operator's number in the decompiled chain (3, the
 * only one callers build, is this resume-on-error).
 */
public final class CompositeCompletable extends Completable {
    public final int kind;
    public final CompletableSource source;
    public final Function errorHandler;

    public CompositeCompletable(int kind, CompletableSource source, Function errorHandler) {
        this.kind = kind;
        this.source = source;
        this.errorHandler = errorHandler;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void subscribeActual(CompletableObserver observer) {
        Completable.wrap(source)
                .onErrorResumeNext((Function<? super Throwable, ? extends CompletableSource>) errorHandler)
                .subscribe(observer);
    }
}
