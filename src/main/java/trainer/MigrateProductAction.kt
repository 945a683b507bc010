/*
 * Finishes a product migration on the dashboard. If the local data shows setup unfinished, it
 * saves the product with false, moves to onboarding and closes the dashboard. Otherwise, including
 * when the data is null, it saves with true and turns the connecting view off.
 */
package trainer

import android.content.Intent
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.fenbeno.PsSDTMigratedProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProductLocalData
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding

class MigrateProductAction(
    val data: PsSDTProductLocalData?,
    val dashboard: ActSDTDashboard,
    val thingName: String,
    val productId: String,
    val product: PsSDTProduct
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        if (data != null && !data.settingsFinishSetup) {
            // Setup was not finished: continue in the onboarding flow.
            dashboard.productViewModel.saveLocalProduct(thingName, productId, false)
            val intent = Intent(dashboard, ActSDTOnBoarding::class.java)
            // The extra's local data comes from the view model's productList, not from data; a
            // null value or another type there throws.
            val localData = dashboard.productViewModel.productList.value!! as PsSDTProductLocalData
            intent.putExtra("EXTRA_SDT_PRODUCT", PsSDTMigratedProduct(product, localData))
            dashboard.startActivity(intent)
            dashboard.finish()
        } else {
            dashboard.productViewModel.saveLocalProduct(thingName, productId, true)
            dashboard.setConnectingVisible(false)
        }
        return Unit
    }
}
