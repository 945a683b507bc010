package app.ble;

import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs a fixed warn line per emitted array. The array content is not inspected.
 */
public final class BleWriteNetworkPasswordSubscribeLogger implements Z5.g_2 {
    public static final BleWriteNetworkPasswordSubscribeLogger INSTANCE = new BleWriteNetworkPasswordSubscribeLogger();

    @Override
    public final void accept(Object o) {
        byte[] it = (byte[]) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logWarnWithArgs(Zc.c_2.a, "bleWriteNetworkAndPassword - subscribe - ");
    }
}
