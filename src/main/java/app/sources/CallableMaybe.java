package app.sources;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;

import java.util.concurrent.Callable;

/**
 * A Maybe that runs the callable for each subscriber: its value is emitted, a null result
 * completes empty (RxRoom: a query that finds no row).
 */
public final class CallableMaybe extends Maybe<Object> {
    private final Callable callable;

    public CallableMaybe(Callable callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        @SuppressWarnings("unchecked")
        Maybe<Object> source = Maybe.fromCallable(callable);
        source.subscribe(observer);
    }
}
