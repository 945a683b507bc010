/*
 * Wraps one nullable PsSDTProduct, so a response may carry no product.
 */
package net.rensatix.platform.data.models.fenbeno

data class PsSDTProductResponse (
    var data: PsSDTProduct?
)
