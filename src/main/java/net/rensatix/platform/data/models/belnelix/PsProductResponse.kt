/*
 * Mutable, defaulted status flag, message, code and a list of PsProduct entries.
 */
package net.rensatix.platform.data.models.belnelix

data class PsProductResponse(
    var status: Boolean = false,
    var message: String = "",
    var statusCode: Int = 0,
    var products: ArrayList<PsProduct> = ArrayList()
)
