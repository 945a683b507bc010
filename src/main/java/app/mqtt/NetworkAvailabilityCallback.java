package app.mqtt;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlinx.coroutines.channels.ProducerScope;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registered with Android's [ConnectivityManager]. Forwards network availability changes to the
 * producer scope.
 */
public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {

    public final ProducerScope listener;

    /**
     * Network changes are pushed into this producer scope.
     */
    public NetworkAvailabilityCallback(ProducerScope listener) {
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        // A null network is rejected before any status is sent.
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        // NetworkStatus's values are the ConnectionStates that the flow's collectors compare.
        ProducerSends.trySend(listener, NetworkStatus.CONNECTED);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        ProducerSends.trySend(listener, NetworkStatus.DISCONNECTED);
        super.onLost(network);
    }

    @Override
    public final void onUnavailable() {
        // The send result is computed and then discarded, so a refused send is ignored here.
        ProducerSends.trySend(listener, NetworkStatus.DISCONNECTED);
        super.onUnavailable();
    }
}
