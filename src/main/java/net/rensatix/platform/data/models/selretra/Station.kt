/*
 * Maps a JSON station record to a MAC address plus integer configured and status codes, using Gson
 * key names.
 */
package net.rensatix.platform.data.models.selretra

import com.google.gson.annotations.SerializedName

data class Station(
    @SerializedName("mac_addr") val mac_addr: String,
    @SerializedName("configured") val configured: Int,
    @SerializedName("status") val status: Int
)
