/*
 * A Serializable value holding a Wi-Fi network's name, security flag, signal strength and a CBOR
 * map, with equality and hashing over all of its fields.
 */
package device

import co.nstant.`in`.cbor.model.Map as WifiNetworkMap
import java.io.Serializable

class BleWifiNetwork(
    val wifiName: String,
    val wifiIsSecured: Int,
    val wifiRssi: Int,
    val map: WifiNetworkMap
) : Serializable {


    /**
     * Always 0 and not a constructor parameter, so it never makes two instances unequal.
     */
    val wifiChannel = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BleWifiNetwork

        if (wifiName != other.wifiName) return false
        if (wifiIsSecured != other.wifiIsSecured) return false
        if (wifiRssi != other.wifiRssi) return false
        if (wifiChannel != other.wifiChannel) return false
        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier combination over the same fields that equals compares, so equal objects
        // get equal hashes.
        var result = wifiName.hashCode()
        result = 31 * result + wifiIsSecured
        result = 31 * result + wifiRssi
        result = 31 * result + wifiChannel
        result = 31 * result + map.hashCode()
        return result
    }

    override fun toString(): String {
        return "PsBleWifiNetwork(wifiName=$wifiName, wifiIsSecured=$wifiIsSecured, wifiRssi=$wifiRssi, wifiChannel=$wifiChannel, map=$map)"
    }
}
