package app.mqtt;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

import android.net.ConnectivityManager;

/**
 * Turns connectivity updates into a Kotlin Flow. callbackFlow runs ObserverLambda as the producer,
 * with this monitor and its ConnectivityManager, for each collector, and distinctUntilChanged
 * drops repeated equal states.
 */
public final class NetworkMonitor {
    /**
     * A static alias for the WifiDisconnector singleton.
     */
    public static final WifiDisconnector Companion = WifiDisconnector.INSTANCE;
    public final ConnectivityManager connectivityManager;
    public final Flow networkState;

    public NetworkMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        ObserverLambda observer = new ObserverLambda(this, null);
        // Equal consecutive states are emitted once.
        this.networkState = FlowKt.distinctUntilChanged(FlowKt.callbackFlow((Function2) observer));
    }
}
