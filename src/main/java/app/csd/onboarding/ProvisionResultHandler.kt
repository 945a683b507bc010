/*
 * Turns onboarding events into screen changes for the provisioning loader. Index 0 handles
 * (ProvisioningState, payload) pairs from the view model, and any other index handles numeric
 * progress steps. State pairs are routed to ActCSDOnBoarding, which must be the owner's callbacks
 * or the casts throw. After each pair the handler registers a fresh index-0 handler on
 * onboardingStatusState. The progress branch only updates the owner's loader bar and label.
 */
package app.csd.onboarding

import androidx.core.os.bundleOf
import app.util3.observe
import app.util3.ViewExtensions
import app.door.error.ProvisioningError
import app.renrenia.FragmentHostActivity
import net.rensatix.platform.R
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import device2.ProvisioningState
import java.util.Date

class ProvisionResultHandler(private val owner: ProvisioningLoaderFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = when (index) {
        0 -> {
            // Expects a Pair whose first element is a ProvisioningState; any other value fails the
            // cast with ClassCastException.
            val result = value as Pair<*, *>
            val state = result.first as ProvisioningState
            val payload = result.second
            when (state) {
                ProvisioningState.DEVICE_ACTIVATED -> {
                    // A false payload reports failure with true; a true payload changes nothing
                    // and waits for the next state.
                    if (!(payload as Boolean)) {
                        (owner.callbacks as ActCSDOnBoarding).onProvisioningFailed(true)
                    }
                }
                // READY_TO_USE is what the door set-up posts once its product is known (finishOnboarding).
                ProvisioningState.DEVICE_CONNECTED, ProvisioningState.READY_TO_USE -> {
                    // Null unless the payload is true and the view model has a product id, so if
                    // either is missing the failure call with false runs.
                    val thingName = owner.getViewModel().currentProductId()?.takeIf { payload as Boolean }
                    if (thingName != null) {
                        val boarding = owner.callbacks as ActCSDOnBoarding
                        val model = boarding.productViewModel
                        val startTime = model.analyticsProvisioningData?.startTime
                        val time = Date().time
                        // Whole seconds, truncated: a start 12,750 ms before now gives 12, and no
                        // recorded start time gives null.
                        val timeTaken = startTime?.let { ((time - it) / 1000).toInt() }
                        // Stays null when analyticsProvisioningData is null.
                        model.analyticsProvisioningData = model.analyticsProvisioningData?.copy(endTime = time, duration = timeTaken)
                        // Moves on to the update check for the product id that just connected.
                        FragmentHostActivity.replaceFragmentWithDefaults(boarding, UpdateCheckFragment.newInstance(true, thingName), false, 30)
                    } else {
                        (owner.callbacks as ActCSDOnBoarding).onProvisioningFailed(false)
                    }
                }
                // The owner's manual and open network flags are passed through unchanged.
                ProvisioningState.PUBLISHING_CONFIG -> {
                    (owner.callbacks as ActCSDOnBoarding).openWifiSelection(
                        null, false,
                        owner.isManualNetwork,
                        owner.isOpenNetwork
                    )
                }
                ProvisioningState.SCANNING -> {
                    // Null when no device is selected, so both bundle values become null instead
                    // of failing.
                    val deviceInfo = owner.getViewModel().selectedDeviceState.value
                    (owner.callbacks as ActCSDOnBoarding)
                        .showBleHelp(bundleOf(
                            "ps_ble_fw_version" to deviceInfo?.fwVersion,
                            "ps_ble_mac_address" to deviceInfo?.macAddress
                        ))
                }
                // As the door's connection step routes them (DoorConnectionFragment).
                ProvisioningState.BLE_ERROR_ONBOARDING, ProvisioningState.INVALID_PASSWORD -> (owner.callbacks as ActCSDOnBoarding).showCSDOnboardingFailureCard()
                // The ProvisioningError inside this ConnectErrorState is what makes
                // StatusBackCallback send a back press on the status screen to handleViewState
                // instead of leaving.
                ProvisioningState.ERROR -> {
                    (owner.callbacks as ActCSDOnBoarding).showWifiStatus(ConnectErrorState(ProvisioningError.INSTANCE, true))
                }
                else -> {}
            }
            // Keep listening for the next provisioning result
            observe(owner, owner.getViewModel().onboardingStatusState, false) { ProvisionResultHandler(owner, 0).invoke(it!!) }
            Unit
        }
        else -> {
            // Any Number is accepted and truncated to Int, so 3.9 becomes step 3.
            val step = (value as Number).toInt()
            // Each step is worth 20 percent and steps above 5 are held at 5: step 3 gives 60, step
            // 8 gives 100.
            val progressPercent = (if (step <= 5) step else 5).times(20)
            owner.binding.lpiLoader.setProgressCompat(progressPercent, true)
            // Steps 1 to 4 have their own label; every other value, including 0 and anything above
            // 5, shows the step 5 label.
            owner.binding.tvLoader.text = owner.getString(
                when (step) {
                    1 -> R.string.ob_provision_step_1
                    2 -> R.string.ob_provision_step_2
                    3 -> R.string.ob_provision_step_3
                    4 -> R.string.ob_provision_step_4
                    else -> R.string.ob_provision_step_5
                }
            )
            ViewExtensions.animateIn(owner.binding.tvLoader, false, false, 0, true, 0L, 0.0f, 55)
            Unit
        }
    }
}
