/*
 * Holds a product update reply; the empty constructor gives false, an empty message, code 0 and
 * PsProduct().
 */
package net.rensatix.platform.data.models

import net.rensatix.platform.data.models.belnelix.PsProduct

data class PsProductUpdateResponse(
    var status: Boolean,
    var message: String,
    var statusCode: Int,
    var products: PsProduct
) {
    constructor() : this (false, "", 0, PsProduct())
}
