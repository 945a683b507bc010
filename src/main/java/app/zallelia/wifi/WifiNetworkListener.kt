package app.zallelia.wifi

import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork

/** A screen that lists the Wi-Fi networks the base unit found. */
interface WifiNetworkListener {
    /** A row of the list was tapped. */
    fun onWifiNetworkSelected(network: PsGpsbWifiNetwork)
}
