package app.mqtt

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.permission.ActionLambda
import app.util3.awaitClose2
import app.product.click.ProducerScope

class WifiNetworkBinder {
    suspend fun ProducerScope<Unit>.bind(registrar: NetworkMonitor) {
        val callback = NetworkAvailabilityCallback(this)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        registrar.connectivityManager.registerNetworkCallback(request, callback)

        // On API 26 and above the same callback and request are also registered through
        // NetworkCallbackCompat.
        if (Build.VERSION.SDK_INT >= 26) {
            NetworkCallbackCompat.registerNetworkCallback(
                registrar.connectivityManager,
                request,
                callback
            )
        }

        // Suspends until the producer closes; the close action is given the registrar and the
        // callback.
        awaitClose2(this, ActionLambda(2, registrar, callback))
    }
}
