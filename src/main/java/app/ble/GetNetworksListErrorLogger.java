/*
 * Error consumer that prints the throwable's stack trace to standard error, then logs a warning
 * through the shared broadcaster. The warning text ends with the string form of kotlin.Unit, so
 * error details appear only in the printed stack trace.
 */
package app.ble;

import app.logging.Forest;
import app.logging.TreeBroadcaster;
import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class GetNetworksListErrorLogger implements Consumer {
    public static final GetNetworksListErrorLogger INSTANCE = new GetNetworksListErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        TreeBroadcaster broadcaster = Forest.broadcaster;
        it.printStackTrace();
        AppUtilsKt2.logWarnWithArgs(broadcaster, "getNetworksList - subscribe - throwable " + kotlin.Unit.INSTANCE);
    }
}
