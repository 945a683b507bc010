/*
 * Consumer that logs any Throwable it receives through the app's logging facade, without
 * rethrowing it or changing the stream.
 */
package app.ble2;

import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.AppUtilsKt2;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        AppUtilsKt2.logErrorThrowable(Forest.INSTANCE, th);
    }
}
