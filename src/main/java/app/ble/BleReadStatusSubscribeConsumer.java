package app.ble;

import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logs a warning for each byte array emitted by the read-status subscription.
 */
public final class BleReadStatusSubscribeConsumer implements Z5.g_2 {
    public static final BleReadStatusSubscribeConsumer INSTANCE = new BleReadStatusSubscribeConsumer();

    @Override
    public final void accept(Object o) {
        byte[] it = (byte[]) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logWarnWithArgs(Zc.c_2.a, "bleReadStatus() - subscribe " + java.util.Arrays.toString(it));
    }
}
