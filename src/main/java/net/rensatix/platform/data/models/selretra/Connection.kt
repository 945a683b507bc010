/*
 * Gson maps the JSON keys station and uap onto a Station and a Uap.
 */
package net.rensatix.platform.data.models.selretra

import com.google.gson.annotations.SerializedName

data class Connection(
    @SerializedName("station")
    val station: Station,
    @SerializedName("uap")
    val uap: Uap
)
