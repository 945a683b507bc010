/*
 * Gson fills this list of type strings from the JSON key types.
 */
package net.rensatix.platform.data.models.selretra

import com.google.gson.annotations.SerializedName

data class Prov(
    @SerializedName("types")
    val types: List<String>
)
