/*
 * Holds one Gson-mapped configuration: a uuid, an interface string, and nested Prov and Connection
 * objects.
 */
package net.rensatix.platform.data.models.selretra

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "interface" fills the property named interfaces.
 */
data class PsSelreTraConfiguration(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("interface")
    val interfaces: String,
    @SerializedName("prov")
    val prov: Prov,
    @SerializedName("connection")
    val connection: Connection
)
