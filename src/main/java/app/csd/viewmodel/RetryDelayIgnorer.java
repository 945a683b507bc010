package app.csd.viewmodel;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

/**
 * Both inputs are ignored beyond the casts and null check. The result is always
 * Single.just(Unit.INSTANCE).
 */
public final class RetryDelayIgnorer implements BiFunction {
    public static final RetryDelayIgnorer instance = new RetryDelayIgnorer();

    @Override
    public final Object apply(Object t, Object u) {
        Unit unit = (Unit) t;
        ((Number) u).longValue();
        Intrinsics.checkNotNullParameter(unit, "<anonymous parameter 0>");
        return Single.just(Unit.INSTANCE);
    }
}
