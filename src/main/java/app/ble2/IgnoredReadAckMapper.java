package app.ble2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.functions.Function;

/**
 * Accepts any non-null byte array and ignores its content, returning a completed Completable.
 */
public final class IgnoredReadAckMapper implements Function {
    public static final IgnoredReadAckMapper INSTANCE = new IgnoredReadAckMapper();

    public IgnoredReadAckMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((byte[]) obj, "it");
        return Completable.complete();
    }
}
