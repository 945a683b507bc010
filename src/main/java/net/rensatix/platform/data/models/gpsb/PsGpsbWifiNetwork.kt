/*
 * Holds one scanned Wi-Fi network and sorts lists strongest signal first; equalsForList matches
 * entries on name and security value only, ignoring signal, channel and selection.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PsGpsbWifiNetwork (
    val wifiName : String,
    val wifiIsSecured : Int,
    val wifiRssi : Int,
    val wifiIsSelected : Boolean,
    val wifiChannel : Int
) : Parcelable, Comparable<PsGpsbWifiNetwork> {

    fun equalsForList(other: PsGpsbWifiNetwork): Boolean {
        return wifiName == other.wifiName && wifiIsSecured == other.wifiIsSecured
    }

    fun isSecured() : Boolean {
        return wifiIsSecured > 0
    }

    override fun compareTo(other: PsGpsbWifiNetwork): Int {
        // A positive result puts other first, e.g. this -70 and other -50 gives 20, so -50 sorts
        // ahead; equal RSSI compares as 0 whatever the name.
        if (wifiRssi != other.wifiRssi) return other.wifiRssi - wifiRssi // swap so it will be in descending order
        return 0
    }
}
