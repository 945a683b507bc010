package app.ble2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;

import functions.Function2;

/**
 * Accepts any non-null byte array and ignores its content, returning a completed Completable.
 */
public final class IgnoredReadAckMapper implements Function2 {
    public static final IgnoredReadAckMapper INSTANCE = new IgnoredReadAckMapper();

    public IgnoredReadAckMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((byte[]) obj, "it");
        return Completable.complete();
    }
}
