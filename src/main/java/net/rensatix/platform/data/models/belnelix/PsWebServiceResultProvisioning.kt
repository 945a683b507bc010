/*
 * Holds a JSON object plus url and id strings, each defaulting to empty.
 */
package net.rensatix.platform.data.models.belnelix

import com.google.gson.JsonObject

data class PsWebServiceResultProvisioning(
    var data: JsonObject = JsonObject(),
    var url: String = "",
    var id: String = "",
    )
