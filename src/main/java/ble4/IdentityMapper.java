package ble4;

import kotlin.jvm.internal.Intrinsics;

import Z5.o_2;

import io.reactivex.rxjava3.core.Observable;

public final class IdentityMapper implements o_2 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    @Override
    public final Object apply(Object param) {
        // Returns each inner stream unchanged so flatMap merges its items.
        Observable item = (Observable) param;
        Intrinsics.checkNotNullParameter(item, "it");
        return item;
    }
}
