package app.selretra.onboarding

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding

/**
 * Follows the Wi-Fi network requested while the phone is on the feeder's own access point
 * ([ssid]): requests to the feeder (PsSelreTraWifiInterface) are bound to it while it is up, so
 * they don't go out over mobile data, and the binding is dropped when it is lost.
 */
class WifiNetworkCallback(
    private val activity: ActSmfOnboarding,
    val ssid: String,
) : ConnectivityManager.NetworkCallback() {

    private val connectivityManager: ConnectivityManager
        get() = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onAvailable(network: Network) {
        connectivityManager.bindProcessToNetwork(network)
    }

    override fun onLost(network: Network) {
        connectivityManager.bindProcessToNetwork(null)
    }
}
