package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.devices.NetworkMonitor

/**
 * Network callback of a [NetworkMonitor] (kind 2): keeps the monitor's connected flag and tells its
 * listeners each change.
 */
class ConnectivityCallback(
    private val kind: Int,
    private val monitor: NetworkMonitor,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        update(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        update(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        update(false)
    }

    private fun update(connected: Boolean) {
        monitor.connected = connected
        monitor.listeners.onNext(connected)
    }
}
