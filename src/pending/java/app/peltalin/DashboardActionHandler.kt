package app.peltalin

import analytics.AnalyticsTracker
import app.prirobex.DashboardAction
import bundles.BundleBuilder
import common.toUri
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.utils.encryption.Keys
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings
import utils.copyText
import app.util3.openUrl

/**
 * index picks the action. Indices 0 to 3 run handleClick and yield Unit. Any other index returns
 * the thing name from the owner's arguments and throws if it is absent.
 */
class DashboardActionHandler(val owner: ScreenDependencies, val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0, 1, 2, 3 -> handleClick()
        else -> owner.requireArguments().getString("CONST_THING_NAME")!!
    }

    fun handleClick() {
        when (index) {
            0 -> {
                val type = PsProductType.PRISANO.productIdentifier
                val bundle = BundleBuilder.bundleOf(
                        "ps_product_type" to type
                )

                // The same event name goes to both analytics sinks.
                PsApplication.dataAnalytics?.track("csd_settings_shop_accessories_tapped", PsDataAnalyticType.EVENT, bundle)
                AnalyticsTracker.getInstance().logEvent("csd_settings_shop_accessories_tapped", bundle)
                (owner.listener as ActCSDDashboard).openUrl(Keys.doorAccessoriesUrl.toUri())
            }

            1 -> {
                // The owner is told the action finished right after the copy.
                copyText(owner.thingName)
                owner.onActionFinished()
            }

            2 -> {
                // The listener must be ActCSDDashboard, or this cast throws.
                val csdDashboard = owner.listener as ActCSDDashboard
                val thingName = csdDashboard.dashboardViewModel.name ?: csdDashboard.getString(PsProductType.PRISANO.productTitle)
                val disconnect = DashboardAction(csdDashboard, 0)
                val powerLossEnabled = PsCSDProductViewModel.isPowerLossEnabled(csdDashboard.productViewModel)

                // Without power loss, only the disconnect dialog shows. With it, an active door
                // disconnects at once and an inactive one asks for confirmation first.
                if (!powerLossEnabled) {
                    csdDashboard.showDisconnectDialog(thingName)
                }

                if (powerLossEnabled) {
                    if (csdDashboard.dashboardViewModel.isActive) {
                        disconnect.invoke()
                    } else {
                        csdDashboard.showConfirmDialog()
                    }
                }
            }

            else -> {
                // Reached only for index 3. It does nothing while the product has not loaded.
                val csdDashboard = owner.listener as ActCSDDashboard
                val product = csdDashboard.dashboardViewModel.product.value

                if (product != null) {
                    val type = "CONST_SCREEN_DOOR_SETTINGS_DATE_TIME"
                    val intent = ActCSDSettings.createIntent(csdDashboard, product, type)

                    csdDashboard.startActivity(intent)
                }
            }
        }
    }
}
