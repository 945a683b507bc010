/*
 * Error consumer that forwards each throwable to logErrorThrowable on the shared broadcaster; the
 * Kotlin non-null check rejects a null emission before anything is logged.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class BleWriteNetworkPasswordErrorLogger implements Consumer {
    public static final BleWriteNetworkPasswordErrorLogger INSTANCE = new BleWriteNetworkPasswordErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logErrorThrowable(Forest.broadcaster, it);
    }
}
