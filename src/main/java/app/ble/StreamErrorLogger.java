/*
 * Logs a Throwable through AppUtilsKt.logThrowable. ConnectSource attaches it with doOnError, so
 * it only observes connection errors, which still reach every subscriber.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class StreamErrorLogger implements Consumer {
    public static final StreamErrorLogger INSTANCE = new StreamErrorLogger();

    @Override
    public final void accept(Object throwable) {
        Throwable th = (Throwable) throwable;
        Intrinsics.checkNotNullParameter(th, "it");
        AppUtilsKt.logThrowable(Forest.broadcaster, th);
    }
}
