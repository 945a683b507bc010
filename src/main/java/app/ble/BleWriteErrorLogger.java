/*
 * Error consumer that hands each throwable unchanged to logErrorThrowable on the shared
 * Forest.broadcaster; it prints no stack trace itself, unlike the read-status error logger.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class BleWriteErrorLogger implements Consumer {
    public static final BleWriteErrorLogger INSTANCE = new BleWriteErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logErrorThrowable(Forest.broadcaster, it);
    }
}
