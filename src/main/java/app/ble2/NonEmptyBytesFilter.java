/*
 * Predicate that rejects zero-length byte arrays; a null array fails the parameter check instead.
 */
package app.ble2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonEmptyBytesFilter implements Predicate {
    public static final NonEmptyBytesFilter INSTANCE = new NonEmptyBytesFilter();

    public NonEmptyBytesFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bytes, "it");
        return bytes.length != 0;
    }
}
