package app.ble;

import app.logging.Forest;
import app.logging.TreeBroadcaster;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;
/**
 * Order is kept: the stack trace is printed, then the message goes to the error log.
 */
public final class BleWriteNetworkPasswordErrorConsumer implements Consumer {
    public static final BleWriteNetworkPasswordErrorConsumer INSTANCE = new BleWriteNetworkPasswordErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        TreeBroadcaster broadcaster = Forest.broadcaster;
        it.printStackTrace();
        broadcaster.error("bleWriteNetworkAndPassword - subscribe - throwable " + kotlin.Unit.INSTANCE);
    }
}
