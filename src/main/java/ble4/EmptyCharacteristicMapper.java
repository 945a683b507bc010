package ble4;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyCharacteristicMapper implements Function {
    public static final EmptyCharacteristicMapper INSTANCE = new EmptyCharacteristicMapper();

    @Override
    public final Object apply(Object param) {
        // Discards the bytes a characteristic write returns, mapping each to Completable.complete().
        Intrinsics.checkNotNullParameter((byte[]) param, "it");
        return io.reactivex.rxjava3.core.Completable.complete();
    }
}
