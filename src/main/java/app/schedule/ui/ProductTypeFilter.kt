package app.schedule.ui

import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.rensatix.PsProductSummary

// mode 0 = filters by product type (related types are grouped),
// other modes = filters by productId list, or keeps everything if the list is empty
class ProductTypeFilter(
    private val mode: Int,
    private val allowedTypes: List<Any?>
) : (List<PsProductSummary>) -> List<PsProductSummary> {
    override fun invoke(products: List<PsProductSummary>): List<PsProductSummary> {
        return when (mode) {
            0 -> products.filter { product ->
                val effectiveType = when (product.productType) {
                    // Variants are folded into their base type, so allowedTypes must hold
                    // SELRETRA or GPSLTE, and listing a variant never matches.
                    PsProductType.PELVETEC -> PsProductType.SELRETRA
                    PsProductType.GPSLTE_COLLAR, PsProductType.GPSLTE_2_COLLAR -> PsProductType.GPSLTE
                    else -> product.productType
                }
                allowedTypes.contains(effectiveType)
            }
            else -> if (allowedTypes.isNotEmpty()) {
                // In mode 0 an empty list removes every product, but here an empty list turns the
                // filter off.
                products.filter { product ->
                    allowedTypes.contains(product.productId)
                }
            } else {
                products
            }
        }
    }
}
