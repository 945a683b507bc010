/*
 * Implements the taps on two buttons of an OTA-check screen as a no-argument function. Type 0
 * reports a try-again tap and any other type reports a skip tap. Both record the event through
 * appServices and the analytics tracker with the product's thing name and firmware, then call
 * onComplete.
 */
package app.csd.onboarding

import androidx.core.os.bundleOf
import app.di.AppServicesKt.getAnalytics as analyticsTracker
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct

internal class OtaCheckingAction(
    private val product: PsCSDProduct,
    private val onComplete: () -> Unit,
    private val type: Int
): Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when(type) {
                0 -> {
                    val thingName = product.thingName
                    // The firmware value from the product shadow; it is null when the shadow or
                    // its systemStatus is missing.
                    val ssid = product.shadow?.systemStatus?.firmware
                    val params = bundleOf(
                        Pair("ps_thing_name", thingName),
                        Pair("ps_ble_fw_version", ssid)
                    )
                    // appServices is nullable; when it is null, recording is skipped but the
                    // analytics event below is still logged.
                    PsApplication.appServices?.record("csd_ota_checking_try_again_tapped", PsDataAnalyticType.EVENT, params)
                    analyticsTracker().logEvent("csd_ota_checking_try_again_tapped", params)
                    // Called only after both logging calls, so the caller continues once the event
                    // is sent.
                    onComplete()
                }
                else -> {
                    val thingName = product.thingName
                    val ssid = product.shadow?.systemStatus?.firmware
                    val params = bundleOf(
                        Pair("ps_thing_name", thingName),
                        Pair("ps_ble_fw_version", ssid)
                    )
                    PsApplication.appServices?.record("csd_ota_checking_skip_tapped", PsDataAnalyticType.EVENT, params)
                    analyticsTracker().logEvent("csd_ota_checking_skip_tapped", params)
                    onComplete()
                }
        }
    }
}
