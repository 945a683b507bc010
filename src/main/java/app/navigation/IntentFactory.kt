/*
 * Builds the Intent that opens a product's screen, and comes as three fixed instances picked by
 * variant. PRODUCT_INTENT asks DashboardIntentFactory for a launch intent, SETTINGS_INTENT opens a
 * dashboard with a settings screen queued behind it, and GPSB_INTENT opens the GPSB home screen.
 * Each one fits the (Context, PsProductType, String?) -> Intent function type, so callers can pass
 * them around as plain functions.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import app.errors.MissingThingNameException
import app.errors.UnsupportedProductTypeException
import app.zallelia.intent.SettingsTarget
import app.base2.DashboardIntentFactory
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings
import net.rensatix.platform.views.gpsb.home.ActGpsbHome

class IntentFactory private constructor(private val variant: Int) :
    (Context, PsProductType, String?) -> Intent {

    override fun invoke(context: Context, productType: PsProductType, thingName: String?): Intent =
        createIntent(context, productType, thingName)

    fun createIntent(context: Context, productType: PsProductType, thingName: String?): Intent =
        when (variant) {
            0 -> {
                // A null thing name becomes an empty string here instead of failing. A product
                // type that has no launch intent throws UnsupportedProductTypeException.
                DashboardIntentFactory.createLaunchIntent(DashboardIntentFactory(), context, productType, thingName ?: "")
                    ?: throw UnsupportedProductTypeException
            }

            1 -> {
                // Unlike variant 0, variants 1 and 2 need a thing name and throw
                // MissingThingNameException without one.
                val requiredThingName = thingName
                    ?: throw MissingThingNameException
                // The settings intent opens straight to the power-loss behaviour screen. It is
                // passed to the dashboard intent as an extra, not started here.
                val settings = ActCSDSettings.newIntent(
                    context,
                    null,
                    requiredThingName,
                    "CONST_SCREEN_DOOR_SETTINGS_DOOR_POWER_LOSS_BEHAVIOR",
                    null,
                    false
                )

                ActCSDDashboard.createDashboardIntent(
                    context,
                    requiredThingName,
                    settings
                )
            }

            else -> {
                val requiredThingName = thingName
                    ?: throw MissingThingNameException
                val gpsbHomeCallback = SettingsTarget(requiredThingName)
                // 2131362475 is the resource id handed to the GPSB home screen
                ActGpsbHome.newIntent(
                    context,
                    requiredThingName,
                    gpsbHomeCallback,
                    2131362475
                )
            }
        }

    companion object {
        @JvmField val PRODUCT_INTENT = IntentFactory(0)
        @JvmField val SETTINGS_INTENT = IntentFactory(1)
        @JvmField val GPSB_INTENT = IntentFactory(2)
    }
}
