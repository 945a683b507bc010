package app.devices

import android.content.Context
import android.net.ConnectivityManager
import app.network.ConnectivityCallback

class NetworkMonitor(
    context: Context,
) {
    val listeners = x6.f_2()
    val connectivityManager: ConnectivityManager
    var connected: Boolean = false
    val networkCallback: ConnectivityCallback

    init {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, so this cast holds.
        connectivityManager = context.getSystemService(
            "connectivity"
        ) as ConnectivityManager
        this.networkCallback = ConnectivityCallback(2, this)
    }
}
