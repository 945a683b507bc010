package app.schedule.ui;

import io.reactivex.rxjava3.functions.Function;

/**
 * `ErrorSuppressor` maps any error it receives to the same fixed fallback value,
 * so that the error is not passed on.
 */
public final class ErrorSuppressor implements Function {
    public static final ErrorSuppressor INSTANCE = new ErrorSuppressor();

    @Override
    public final Object apply(Object obj) {
        // The received error is ignored. Every call returns the same completed Completable.
        return io.reactivex.rxjava3.core.Completable.complete();
    }
}
