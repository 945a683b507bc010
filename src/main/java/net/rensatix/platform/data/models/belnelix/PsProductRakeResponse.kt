/*
 * Mutable, defaulted status flag, message, code and a list of PsProductRakeCount entries.
 */
package net.rensatix.platform.data.models.belnelix

data class PsProductRakeResponse(
    var status: Boolean = false,
    var message: String = "",
    var statusCode: Int = 0,
    var productRakes: ArrayList<PsProductRakeCount> = ArrayList()
)
