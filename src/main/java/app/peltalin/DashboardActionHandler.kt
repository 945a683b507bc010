/*
 * Runs one of the actions on the door dashboard's settings tab, chosen by index, against the
 * owning SettingsTabFragment and its host ActCSDDashboard. It is a no-argument function object.
 * Indexes 0 to 3 go through handleClick and return Unit. Index 0 logs an analytics event and opens
 * the accessories URL. Index 1 copies the thing name. Index 2 runs the disconnect flow. Index 3
 * opens the date and time settings screen. Any other index returns the thing name string stored in
 * the fragment's arguments.
 */
package app.peltalin

import app.analytics.AnalyticsTracker
import app.prirobex.DashboardAction
import androidx.core.os.bundleOf
import androidx.core.net.toUri
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.utils.encryption.Keys
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings
import utils.copyText
import app.util3.openUrl

class DashboardActionHandler(val owner: SettingsTabFragment, val index: Int) : () -> Any {
    /**
     * The result type is Any so one class can serve both roles. The `!!` throws if the
     * CONST_THING_NAME argument is missing.
     */
    override fun invoke(): Any = when (index) {
        0, 1, 2, 3 -> handleClick()
        else -> owner.requireArguments().getString("CONST_THING_NAME")!!
    }

    fun handleClick() {
        when (index) {
            0 -> {
                val type = PsProductType.PRISANO.productIdentifier
                val bundle = bundleOf(
                        "ps_product_type" to type
                )

                // trackEvent sends the event to both analytics sinks.
                AnalyticsTracker.trackEvent("csd_settings_shop_accessories_tapped", bundle)
                (owner.listener as ActCSDDashboard).openUrl(Keys.INSTANCE.doorAccessoriesUrl)
            }

            1 -> {
                copyText(owner.thingName)
                // Tells the owner that the action finished once the text has been copied.
                owner.onActionFinished()
            }

            2 -> {
                val csdDashboard = owner.listener as ActCSDDashboard
                // When the dashboard view model has no name, the localized product title is used.
                val thingName = csdDashboard.dashboardViewModel.name ?: csdDashboard.getString(PsProductType.PRISANO.productTitle)
                // The action is built here but is invoked directly only when power loss is enabled
                // and the dashboard is active.
                val disconnect = DashboardAction(csdDashboard, 0)
                val powerLossEnabled = PsCSDProductViewModel.isPowerLossEnabled(csdDashboard.productViewModel)

                // Together with the check below, the same flag picks exactly one outcome. Without
                // power loss, the disconnect dialog is shown. With power loss, an active dashboard
                // runs the action at once, and an inactive one asks for confirmation first.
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
                // The else branch handles index 3, the only other value invoke sends here.
                val csdDashboard = owner.listener as ActCSDDashboard
                // If no product is loaded yet, the tap does nothing. A value of another type makes
                // the cast throw.
                val product = csdDashboard.dashboardViewModel.getProductLiveData().value as PsCSDProduct?

                if (product != null) {
                    val type = "CONST_SCREEN_DOOR_SETTINGS_DATE_TIME"
                    val intent = ActCSDSettings.createIntent(csdDashboard, product, type)

                    csdDashboard.startActivity(intent)
                }
            }
        }
    }
}
