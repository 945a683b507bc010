/*
 * Error-recovery function: for any throwable it returns an Observable that emits kotlin.Unit once
 * and then completes, so a stream using it as its error handler ends normally.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;
/**
 * Any throwable is replaced by x_2.just(kotlin.Unit.INSTANCE) rather than rethrown.
 */
public final class ErrorToEmptyResultMapper implements Function {
    public static final ErrorToEmptyResultMapper INSTANCE = new ErrorToEmptyResultMapper();

    @Override
    public final Object apply(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return io.reactivex.rxjava3.core.Observable.just(kotlin.Unit.INSTANCE);
    }
}
