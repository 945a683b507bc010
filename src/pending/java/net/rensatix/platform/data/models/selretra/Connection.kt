package net.rensatix.platform.data.models.selretra

import serialization.SerializedName

/**
 * Maps the "station" and "uap" JSON objects. Both are non-null in their Kotlin types.
 */
data class Connection(
    @SerializedName("station")
    val station: Station,
    @SerializedName("uap")
    val uap: Uap
)
