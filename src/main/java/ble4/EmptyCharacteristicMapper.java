package ble4;

import kotlin.jvm.internal.Intrinsics;

import Z5.o_2;

public final class EmptyCharacteristicMapper implements o_2 {
    public static final EmptyCharacteristicMapper INSTANCE = new EmptyCharacteristicMapper();

    @Override
    public final Object apply(Object param) {
        // Discards the bytes a characteristic write returns, mapping each to Completable.complete().
        Intrinsics.checkNotNullParameter((byte[]) param, "it");
        return io.reactivex.rxjava3.core.Completable.complete();
    }
}
