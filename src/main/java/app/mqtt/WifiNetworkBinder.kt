/*
 * Registers a NetworkAvailabilityCallback, built on this producer scope, for networks with the
 * internet capability. It then suspends in awaitClose with an ActionLambda holding the registrar
 * and the callback. Registration must come first, because awaitClose suspends until the channel
 * closes.
 */
package app.mqtt

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.permission.ActionLambda
import kotlinx.coroutines.channels.ProducerScope
import extensions.awaitClose

class WifiNetworkBinder {
    suspend fun ProducerScope<NetworkStatus>.bind(registrar: NetworkMonitor) {
        val callback = NetworkAvailabilityCallback(this)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        registrar.connectivityManager.registerNetworkCallback(request, callback)

        awaitClose(ActionLambda(2, registrar, callback))
    }
}
