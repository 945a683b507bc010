/*
 * Error consumer for an RxJava stream: it prints the throwable's stack trace to standard error,
 * then passes a warning containing the throwable's string form to logWarnWithArgs on the shared
 * Forest.broadcaster.
 */
package app.ble;

import app.logging.Forest;
import app.logging.TreeBroadcaster;
import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class BleReadStatusErrorLogger implements Consumer {
    /**
     * Stateless singleton, so one instance serves every subscription.
     */
    public static final BleReadStatusErrorLogger INSTANCE = new BleReadStatusErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        TreeBroadcaster broadcaster = Forest.broadcaster;
        it.printStackTrace();
        AppUtilsKt2.logWarnWithArgs(broadcaster, "bleReadStatus() - throwable " + it);
    }
}
