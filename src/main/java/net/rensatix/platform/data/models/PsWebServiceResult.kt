/*
 * Wraps a web service outcome with optional JSON detail.
 */
package net.rensatix.platform.data.models

import com.google.gson.JsonObject

data class PsWebServiceResult(
    val status: Boolean,
    val message: String,
    val statusCode: Int,
    val detail: JsonObject?
) {
    /**
     * The empty form is a failure with code 0.
     */
    constructor() : this(false, "", 0, null)
    /**
     * Code is set to 200 whatever valid is.
     */
    constructor(valid: Boolean) : this(valid, "", 200, null)
}
