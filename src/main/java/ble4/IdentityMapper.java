/*
 * Returns each Observable it receives unchanged, so passing it to flatMap flattens an Observable
 * of Observables into their merged items.
 */
package ble4;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

public final class IdentityMapper implements Function {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public final Object apply(Object param) {
        Observable item = (Observable) param;
        Intrinsics.checkNotNullParameter(item, "it");
        return item;
    }
}
