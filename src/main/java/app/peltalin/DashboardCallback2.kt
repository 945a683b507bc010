/*
 * Receives one value from the caller and reacts by index. Index 0 casts the value to PsCSDProduct
 * and passes it to owner.handleProduct. Any other index dismisses the dashboard's progress dialog.
 */
package app.peltalin

import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard

class DashboardCallback2(val owner: SettingsTabFragment, val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val product = p1 as PsCSDProduct
                owner.handleProduct(product)
            }
            else -> {
                // The cast only enforces the type, so a non-Boolean argument throws here.
                p1 as Boolean
                (owner.activity as ActCSDDashboard).dismissProgressDialog()
            }
        }
    }
}
