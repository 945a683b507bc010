/*
 * Flat-map function that discards the received bytes after a null check and returns a Single
 * emitting kotlin.Unit, turning a response into a signal that carries no data.
 */
package app.ble;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;
/**
 * Drops the response bytes and emits kotlin.Unit.INSTANCE through J_2.just instead.
 */
public final class EmptyResultMapper implements Function {
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper();

    @Override
    public final Object apply(Object o) {
        byte[] it = (byte[]) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return io.reactivex.rxjava3.core.Single.just(kotlin.Unit.INSTANCE);
    }
}
