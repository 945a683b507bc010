/*
 * Success consumer that logs the received bytes at debug level, formatted with Arrays.toString so
 * each signed byte shows, e.g. [23, 0], rather than the array's identity.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt2;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class BleWriteMtuSizeLogger implements Consumer {
    public static final BleWriteMtuSizeLogger INSTANCE = new BleWriteMtuSizeLogger();

    @Override
    public final void accept(Object o) {
        byte[] it = (byte[]) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logDebugWithArgs(Forest.broadcaster, "bleWriteMTUSize byteArray: " + Arrays.toString(it));
    }
}
