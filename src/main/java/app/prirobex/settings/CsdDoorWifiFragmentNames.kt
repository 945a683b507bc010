package app.prirobex.settings

import android.content.Context
import android.content.Intent
import net.rensatix.platform.R
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow
import net.rensatix.platform.data.models.prirobex.PsCSDSystemStatus
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

/**
 * The door's Wi-Fi set-up: ActCSDOnBoarding, which opened with a product runs the Wi-Fi
 * re-provisioning steps (ReProvisioningStep1Fragment, "csd_settings_wifi_instructions").
 */
typealias ActCSDWifiSetup = ActCSDOnBoarding

/** Network part of the door's shadow: the signal the door reports lives in systemStatus. */
val PsCSDProductShadow.deviceConfig: PsCSDSystemStatus?
    get() = systemStatus

/** Received signal strength (dBm) of the door's Wi-Fi link. */
val PsCSDSystemStatus.wifiRssi: Int
    get() = rssi

/**
 * Signal level of an RSSI in dBm, in the buckets of the Wi-Fi list (WifiListAdapter): 0 no reading,
 * 1 below -100, 2 from -100 to -71, 3 from -70 up.
 */
fun getSignalStrength(rssi: Int?): Int = when {
    rssi == null -> 0
    rssi < -100 -> 1
    rssi < -70 -> 2
    else -> 3
}

/** Builds the intent that opens the Wi-Fi set-up of an existing door from its settings. */
object CsdWiFiSetupIntentFactory {
    const val EXTRA_PRODUCT_ID = "productId"
    const val EXTRA_LAUNCHED_FROM_STANDALONE = "isLaunchedFromStandalone"
    const val EXTRA_SIGNAL_STRENGTH = "signalStrength"

    /**
     * The set-up runs on the door's product, taken from the settings screen that shows door
     * [productId] ([context]); without it the set-up starts from the beginning (a new door).
     */
    fun buildIntent(
        activityClass: Class<*>,
        context: Context,
        productId: String,
        isLaunchedFromStandalone: Boolean,
        signalStrength: Int,
    ): Intent {
        // A fragment's context may wrap the activity (Hilt's FragmentContextWrapper).
        val settings = generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.firstOrNull { it is ActCSDSettings }
        val product: PsCSDProduct? = (settings as? ActCSDSettings)
            ?.let { runCatching { it.productLazy }.getOrNull() }
            ?.takeIf { it.thingName == productId }
        return ActCSDOnBoarding.createIntent(context, product, null)
            .setClass(context, activityClass)
            .putExtra(EXTRA_PRODUCT_ID, productId)
            .putExtra(EXTRA_LAUNCHED_FROM_STANDALONE, isLaunchedFromStandalone)
            .putExtra(EXTRA_SIGNAL_STRENGTH, signalStrength)
    }
}

/**
 * What the door's Wi-Fi settings show: whether it is online, the network name (the shadow carries
 * none, so null) and the signal level as text.
 */
data class CSDProductWifiModel(
    val isConnected: Boolean,
    val ssid: String?,
    val signalStatus: String,
) {
    companion object {
        fun mapToWifiModel(context: Context, shadow: PsCSDProductShadow?): CSDProductWifiModel {
            val level = getSignalStrength(shadow?.deviceConfig?.wifiRssi)
            val status = when (level) {
                0 -> context.getString(R.string.no_data)
                1 -> context.getString(R.string.accessibility_wifi_weak_signal)
                2 -> context.getString(R.string.accessibility_wifi_good_signal)
                else -> context.getString(R.string.accessibility_wifi_strong_signal)
            }
            return CSDProductWifiModel(
                isConnected = shadow?.connectionStatus == "ONLINE",
                ssid = null,
                signalStatus = status,
            )
        }
    }
}
