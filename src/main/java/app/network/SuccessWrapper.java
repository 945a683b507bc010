/*
 * RxJava mapping function, shared through INSTANCE, that turns each non-null item into a one-item
 * Observable of Success for use with flatMap.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

public final class SuccessWrapper implements Function {
    public static final SuccessWrapper INSTANCE = new SuccessWrapper();

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return Observable.just(new Success(obj));
    }
}
