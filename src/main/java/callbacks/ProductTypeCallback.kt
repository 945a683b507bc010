package callbacks

import net.rensatix.platform.views.pets.ActPetProfile

/**
 * Observer of the product summaries, built by kind. Kind 5 (the pet profile): a new summary list
 * refreshes the statuses of the pet's shown products.
 */
class ProductTypeCallback(val kind: Int, val activity: ActPetProfile) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (activity.productSummaryItems.isNotEmpty()) {
            activity.updateProductStatuses(false)
        }
    }
}
