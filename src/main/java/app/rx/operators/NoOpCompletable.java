package app.rx.operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * A Completable that completes at once (Completable.complete()), shared as one instance.
 */
public final class NoOpCompletable extends Completable {
    public static final NoOpCompletable INSTANCE = new NoOpCompletable();

    private NoOpCompletable() {
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.complete().subscribe(observer);
    }
}
