/*
 * Maps a Gson JSON object whose data array holds cradles.
 */
package net.rensatix.platform.data.models.lte

import com.google.gson.annotations.SerializedName

data class PsLteCradleListResponse(
    @SerializedName("data")
    val cradles: List<PsLteCradle>
)
