package app.ble2;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.functions.Function;

/**
 * Accepts any non-null byte array and ignores its content, returning a completed Completable.
 */
public final class IgnoredWriteAckMapper implements Function {
    public static final IgnoredWriteAckMapper INSTANCE = new IgnoredWriteAckMapper();

    public IgnoredWriteAckMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((byte[]) obj, "it");
        return Completable.complete();
    }
}
