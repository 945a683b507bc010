/*
 * A missing products key leaves the default empty list.
 */
package net.rensatix.platform.data.models.selretra

import java.util.ArrayList

data class PsSelreTraProductsResponse(
        var products : ArrayList<PsSelreTraProduct> = ArrayList()
)
