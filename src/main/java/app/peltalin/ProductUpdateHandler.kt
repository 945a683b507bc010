/*
 * Dispatches one observer's values for the standard door tab, with the caseId fixed at
 * construction. Case 0 casts the value to PsCSDProduct and passes it to the owner's
 * refreshProduct. Every other caseId casts the value to ActivityState and hands it to handleState,
 * whose Right and Left branches contain no statements.
 */
package app.peltalin

import app.either.ActivityState
import app.either.Left
import app.either.Right
import net.rensatix.platform.data.models.prirobex.PsCSDProduct

class ProductUpdateHandler(
    private val caseId: Int,
    private val owner: StandardDoorTabFragment
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val product = p1 as PsCSDProduct
                owner.refreshProduct(product)
            }
            1 -> handleState(p1 as ActivityState)
            else -> handleState(p1 as ActivityState)
        }
    }

    private fun handleState(state: ActivityState) {
        when (caseId) {
            1 -> {
                if (state is Right) {
                }
                if (state is Left) {
                }
            }

            else -> {
                if (state is Right) {
                }
                if (state is Left) {
                }
            }
        }
    }
}
