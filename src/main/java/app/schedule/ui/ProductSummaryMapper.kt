/*
 * Merges every product whose type is in types into one entry at the position of the first match,
 * which may be swapped for an online product and is restamped with productId and the first listed
 * type; other products pass through in order.
 */
package app.schedule.ui

import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.data.models.rensatix.isOnline

// Keeps only the first product of the given types (swapped for an online one when
// requested), drops the later ones and leaves other products unchanged
class ProductSummaryMapper(
    private val types: List<PsProductType>,
    private val productId: String?,
    private val onlineOnly: Boolean
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val products = value as List<PsProductSummary>
        val list = types
        val firstType = list.firstOrNull()
        var replacement: PsProductSummary? = null

        return products.mapNotNull { product ->
            when {
                // The first match sets replacement, so mapNotNull drops every later product of a
                // listed type.
                list.contains(product.productType) && replacement != null -> null
                list.contains(product.productType) -> {
                    val base = when {
                        // An offline match is replaced by the first online product of a listed
                        // type with another productId, or kept if none exists; e.g. with types [A,
                        // B], the list [x(B, offline), y(A, online), z(C)] yields [y, z].
                        onlineOnly -> when {
                            product.isOnline() -> product
                            else ->
                                products.firstOrNull { candidate ->
                                    candidate.isOnline() &&
                                            list.contains(candidate.productType) &&
                                            candidate.productId != product.productId
                                }
                                    ?: product

                        }
                        else -> product
                    }
                    val withId = productId?.let { base.copy(productId = it) } ?: base
                    // firstType is not null here, since contains can only match when types is not
                    // empty.
                    replacement = firstType
                        ?.let { withId.copy(productType = it) }
                        ?: withId
                    replacement
                }
                else -> product

            }
        }
    }
}
