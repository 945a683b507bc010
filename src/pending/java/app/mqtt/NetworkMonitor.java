package app.mqtt;

import app.flow.BindingFactory;
import app.flow.ChannelFlow;
import app.flow.DistinctUntilChangedFlow;
import app.flow.EqualityPredicate;
import app.flow.Flow;
import app.flow.IdentityFunction;
import kotlin.coroutines.EmptyCoroutineContext;
import app.product.click.OverflowStrategy;

import android.net.ConnectivityManager;

/**
 * Exposes connectivity as a Flow; networkState is built once in the constructor and shared by all
 * collectors.
 */
public final class NetworkMonitor {
    public static final WifiDisconnector Companion = new WifiDisconnector();
    public final ConnectivityManager connectivityManager;
    public final Flow networkState;

    public NetworkMonitor(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
        ObserverLambda observer = new ObserverLambda(this, null);
        ChannelFlow channelFlow = new ChannelFlow(observer, EmptyCoroutineContext.INSTANCE, -2, OverflowStrategy.SUSPEND);
        Flow flow = channelFlow;
        if (!(flow instanceof BindingFactory)) {
            IdentityFunction identity = IdentityFunction.INSTANCE;
            EqualityPredicate equality = EqualityPredicate.EQUALS;
            DistinctUntilChangedFlow distinct;
            // Wraps the channel flow so equal consecutive states are emitted once. The wrap is
            // skipped if the flow already has identity keys and equals comparison, so it is never
            // applied twice.
            if (!(flow instanceof DistinctUntilChangedFlow) || (distinct = (DistinctUntilChangedFlow) flow).keySelector != identity || distinct.areEquivalent != equality) {
                flow = new DistinctUntilChangedFlow(channelFlow);
            }
        }
        this.networkState = flow;
    }
}
