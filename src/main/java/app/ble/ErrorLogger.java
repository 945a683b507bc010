/*
 * Consumer that logs a Throwable through AppUtilsKt.logThrowable on Forest.broadcaster.
 * startStatusPolling uses it, so an interval error is logged instead of going to RxJava's global
 * handler.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        AppUtilsKt.logThrowable(Forest.broadcaster, th);
    }
}
