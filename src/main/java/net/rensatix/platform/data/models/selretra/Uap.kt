/*
 * Maps a JSON access-point record through Gson keys to its MAC address, SSID and BSSID strings and
 * its integer channel, security and iptype codes.
 */
package net.rensatix.platform.data.models.selretra

import com.google.gson.annotations.SerializedName

data class Uap(
    @SerializedName("mac_addr") val mac_addr: String,
    @SerializedName("ssid") val ssid: String,
    @SerializedName("bssid") val bssid: String,
    @SerializedName("channel") val channel: Int,
    @SerializedName("security") val security: Int,
    @SerializedName("iptype") val iptype: Int
)
