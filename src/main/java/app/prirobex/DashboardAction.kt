/*
 * Zero-argument callback for the door dashboard activity whose behaviour is picked by kind: kinds
 * 0 to 2 run a UI action and return Unit, 3 reads the launch intent extra, 4 builds the product
 * consumer, and any other kind reads the thing name extra. Kind 2 opens the schedule editor
 * through a kind-1 action only when the door is connected, and otherwise shows the disconnect
 * dialog.
 */
package app.prirobex

import android.content.Intent
import app.functional.Supplier
import app.util3.getParcelableFromIntent
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class DashboardAction(
    val dashboard: ActCSDDashboard,
    val kind: Int,
) : Lambda<Any?>(0), Supplier {

    override fun get2(): Any? {
        when (kind) {
            0, 1, 2 -> {
                handleAction()
                return Unit
            }
            3 -> {
                // Returns the nested Intent stored under CONST_INTENT_TO_LAUNCH, typed as Intent.
                return dashboard.intent.getParcelableFromIntent("CONST_INTENT_TO_LAUNCH", Intent::class.java)
            }
            4 -> return DashboardConsumer(dashboard, 0)
            else -> {
                // The safe call makes this null when there is no intent or no such extra.
                return dashboard.intent?.getStringExtra("CONST_THING_NAME")
            }
        }
    }

    fun handleAction() {
        when (kind) {
            0 -> {
                // While no product has loaded the value is null and the tap does nothing.
                val product = dashboard.dashboardViewModel.getProductLiveData().value
                if (product != null) {
                    dashboard.startActivity(
                        ActCSDSettings.createIntent(
                            dashboard,
                            product as PsCSDProduct,
                            "CONST_SCREEN_DOOR_SETTINGS_UNPAIR_PETS"
                        )
                    )
                }
            }

            1 -> {
                dashboard.openScheduleEditor("")
            }

            else -> {
                // The view model's name is preferred; the generic product title is the fallback
                // used in the disconnect dialog.
                val productName =
                    dashboard.dashboardViewModel.name
                        ?: dashboard.getString(PsProductType.PRISANO.productTitle)
                // A fresh kind-1 action is built so that get2 reaches the schedule-editor branch.
                val action = DashboardAction(dashboard, 1)

                if (PsCSDProductViewModel.isConnected(dashboard.productViewModel)) {
                    action.get2()
                } else {
                    dashboard.showDisconnectDialog(productName)
                }
            }
        }
    }
}
