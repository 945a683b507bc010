package app.mqtt;

import android.net.ConnectivityManager;
import android.net.Network;

import app.product.click.ProducerScope;
import app.product.click.SendChannel;
import click.UnavailableState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registered with Android's [ConnectivityManager]. Forwards network availability changes to the
 * producer scope.
 */
public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {

    public final ProducerScope listener;

    /**
     * Network changes are pushed into this producer scope, which is cast to SendChannel on every
     * send.
     */
    public NetworkAvailabilityCallback(ProducerScope listener) {
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        // A null network is rejected before any status is sent.
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        ((SendChannel)listener).trySend(NetworkStatus.CONNECTED);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        ((SendChannel)listener).trySend(NetworkStatus.DISCONNECTED);
        super.onLost(network);
    }

    @Override
    public final void onUnavailable() {
        // The send result is computed and then discarded, so a refused send is ignored here.
        boolean unused = ((SendChannel)listener).channel.trySend(NetworkStatus.DISCONNECTED) instanceof UnavailableState;
        super.onUnavailable();
    }
}
