/*
 * Success consumer for the networks-list stream: it null-checks the received bytes and logs a
 * fixed warning message; the bytes themselves never appear in the log.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class GetNetworksListSubscribeLogger implements Consumer {
    public static final GetNetworksListSubscribeLogger INSTANCE = new GetNetworksListSubscribeLogger();

    @Override
    public final void accept(Object o) {
        byte[] it = (byte[]) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtilsKt2.logWarnWithArgs(Forest.broadcaster, "getNetworksList - subscribe");
    }
}
