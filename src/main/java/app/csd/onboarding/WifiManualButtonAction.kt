/*
 * Handles the two buttons of the manual Wi-Fi screen. Type 0 marks the flow as exiting, logs the
 * search tap and sends a back press. The base fragment's callback then lets that press through to
 * the previous step. Any other type connects: once the inputs pass validation, it reads the SSID,
 * password and provisioning URL. It starts the view model's connect timeout and replaces any
 * running provisioning poll with a new one. The new poll is kept in the view model so it is
 * disposed with the rest.
 */
package app.csd.onboarding

import androidx.core.os.bundleOf
import app.activity.feed.BleDeviceModel
import app.di.AppServicesKt.getAnalytics as analyticsTracker
import app.either.Right
import app.util3.ioToMainSingle
import onboarding3.DisposeSubscriptionAction as BleConnectionDisposable
import app.devices.ProvisioningUseCase
import onboarding3.ConnectionFailure as OnboardingConsumer
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding

internal class WifiManualButtonAction(
    private val `this`: CsdObWifiManualNetworkFragment,
    private val type : Int
): Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        when(type) {
                0 -> {
                    // Must come before the back press below. Without it, CsdOnboardFragment's back
                    // callback would consume the press.
                    `this`.viewModel.setExitingFlow(true)
                    val selectedDevice = `this`.viewModel.selectedDeviceState.value as BleDeviceModel?
                    val thingName = selectedDevice?.macAddress
                    val ssid = selectedDevice?.fwVersion
                    val params = bundleOf(
                        Pair("ps_product_type", PsProductType.PRISANO.productIdentifier),
                        Pair("ps_thing_name", thingName),
                        Pair("ps_ble_mac_address", thingName),
                        Pair("ps_ble_fw_version", ssid)
                    )
                    PsApplication.appServices?.record("csd_ob_wifi_manual_search_tapped", PsDataAnalyticType.EVENT, params)
                    analyticsTracker().logEvent("csd_ob_wifi_manual_search_tapped", params)
                    (`this`.listener as ActCSDOnBoarding).onBackPressedDispatcher.onBackPressed()
                }
                else -> {
                    // Re-enables the inputs and recomputes the Connect button state before the
                    // submit check.
                    `this`.setLoading(false)
                    // Proceeds only when validateInputs reports no error. In that case
                    // retryNetworkSetup(true, false) is called on the host activity whether a poll
                    // started or the error was shown.
                    if (!`this`.validateInputs()) {
                        val viewModel = `this`.viewModel
                        val ssid = `this`.binding.etWifiSSID.text.toString()
                        val password = `this`.binding.etWifiPasswordManual.text.toString()
                        // Only a Right state yields provisioning data. Any other state, or a
                        // missing value, leaves null and shows the onboarding error.
                        val provisioningData = (viewModel.provisioningDataState.value as? Right)?.value as PsProvisioningData?
                        if (provisioningData != null) {
                            viewModel.startConnectTimeout()
                            // Disposes any previous poll first, so one connect attempt does not
                            // run alongside an older one.
                            viewModel.wifiConnectSubscription?.dispose()
                            val url = provisioningData.url
                            // Success goes to OnboardingConsumer type 6 and errors to type 7.
                            // BleConnectionDisposable type 1 runs through doFinally after success,
                            // error or disposal.
                            viewModel.wifiConnectSubscription = ProvisioningUseCase.pollProvisioning(
                                url,
                                ssid,
                                password
                            )
                                .ioToMainSingle()
                                .doFinally(BleConnectionDisposable(viewModel, 1))
                                .subscribe(OnboardingConsumer(viewModel, 6), OnboardingConsumer(viewModel, 7))
                            // Adds the subscription assigned just above to the view model's
                            // disposables, so it is disposed along with them.
                            viewModel.disposables.add(viewModel.wifiConnectSubscription!!)
                        } else viewModel.showOnboardingError()
                        (`this`.listener as ActCSDOnBoarding).retryNetworkSetup(true, false)
                    }
                }
        }
    }
}
