/*
 * Success consumer that logs at debug level a fixed prefix followed by the byte array's own
 * toString, which gives type and identity rather than the contents.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class RestartDeviceLogger implements Consumer {
    public static final RestartDeviceLogger INSTANCE = new RestartDeviceLogger();

    @Override
    public final void accept(Object o) {
        byte[] it = (byte[]) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logDebugWithArgs(Forest.broadcaster, "sendRestartDevice: " + it);
    }
}
