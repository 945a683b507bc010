/*
 * Success consumer for a byte-array stream: it renders the received bytes with Arrays.toString,
 * e.g. [1, -2, 3], and passes them after a fixed prefix to logWarnWithArgs on the shared
 * broadcaster.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class BleReadStatusSubscribeConsumer implements Consumer {
    public static final BleReadStatusSubscribeConsumer INSTANCE = new BleReadStatusSubscribeConsumer();

    @Override
    public final void accept(Object o) {
        byte[] it = (byte[]) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logWarnWithArgs(Forest.broadcaster, "bleReadStatus() - subscribe " + java.util.Arrays.toString(it));
    }
}
