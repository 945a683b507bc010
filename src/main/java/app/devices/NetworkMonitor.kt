/*
 * Holds a Boolean PublishSubject and a connected flag that starts false. On construction it
 * registers a kind 2 ConnectivityCallback, given this monitor, for the default network.
 */
package app.devices

import android.content.Context
import android.net.ConnectivityManager
import app.network.ConnectivityCallback

class NetworkMonitor(
    context: Context,
) {
    /**
     * PublishSubject does not replay, so subscribers see only values emitted after they subscribe.
     */
    val listeners: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    val connectivityManager: ConnectivityManager
    var connected: Boolean = false
    val networkCallback: ConnectivityCallback

    init {
        connectivityManager = context.getSystemService(
            "connectivity"
        ) as ConnectivityManager
        this.networkCallback = ConnectivityCallback(2, this)
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }
}
