/*
 * Predicate that rejects zero-length byte arrays; it behaves the same as NonEmptyBytesFilter.
 */
package app.ble2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonEmptyPayloadFilter implements Predicate {
    public static final NonEmptyPayloadFilter INSTANCE = new NonEmptyPayloadFilter();

    public NonEmptyPayloadFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bytes, "it");
        return bytes.length != 0;
    }
}
