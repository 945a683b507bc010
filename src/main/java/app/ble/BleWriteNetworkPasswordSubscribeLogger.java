/*
 * Success consumer that logs a fixed warning text ending in a dash; the received byte array is
 * only checked for null and is not part of the logged message.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class BleWriteNetworkPasswordSubscribeLogger implements Consumer {
    public static final BleWriteNetworkPasswordSubscribeLogger INSTANCE = new BleWriteNetworkPasswordSubscribeLogger();

    @Override
    public final void accept(Object o) {
        byte[] it = (byte[]) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logWarnWithArgs(Forest.broadcaster, "bleWriteNetworkAndPassword - subscribe - ");
    }
}
