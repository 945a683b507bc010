/*
 * Wraps a list of activity records with a status flag, a message and a status code.
 */
package net.rensatix.platform.data.models.belnelix

data class PsProductActivityResponse(
    var status: Boolean = false,
    var message: String = "",
    var statusCode: Int = 0,
    var productActivity: ArrayList<PsProductActivity> = arrayListOf()
)
