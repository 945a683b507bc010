package app.rx.empty;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Exposes a single Flowable source through completable().
 */
public interface CompletableProvider {
    Flowable completable();
}
