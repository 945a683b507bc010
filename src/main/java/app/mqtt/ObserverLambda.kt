package app.mqtt

import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * The body of NetworkMonitor's callback flow: registers a network callback with the monitor's
 * ConnectivityManager and keeps it until the flow's collector goes away.
 */
class ObserverLambda(private val monitor: NetworkMonitor, completion: Continuation<*>?) :
    suspend (ProducerScope<NetworkStatus>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<NetworkStatus>) {
        with(WifiNetworkBinder()) { scope.bind(monitor) }
    }
}
