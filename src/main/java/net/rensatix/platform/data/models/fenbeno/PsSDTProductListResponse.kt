/*
 * Wraps a product list; the no-argument constructor starts it empty.
 */
package net.rensatix.platform.data.models.fenbeno

data class PsSDTProductListResponse(var data: ArrayList<PsSDTProduct>) {
    constructor() : this(
            data = ArrayList()
    )

}
