/*
 * Consumer that logs a status-read error as a warning using the Throwable's toString, so only that
 * text is passed to the logger; it does not rethrow.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class ReadStatusErrorLogger implements Consumer {
    public static final ReadStatusErrorLogger INSTANCE = new ReadStatusErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "bleReadStatus() - throwable " + th);
    }
}
