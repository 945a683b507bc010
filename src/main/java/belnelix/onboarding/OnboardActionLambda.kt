/*
 * Runs one action of the Wi-Fi password screen, chosen by kind. Kind 0 updates the form's edit
 * state, 1 goes back through the onboarding activity, and 2 submits the credentials. Any other
 * kind skips perform and returns the manually entered network read from the fragment arguments. A
 * submission either hands the password to the view model for a chosen network, or sends the typed
 * name and password straight to the device. It does the second only when provisioning data has
 * loaded and the BLE link is up.
 */
package belnelix.onboarding

import app.ble.BleConnectionHolder
import bleerrors.DeviceDisconnectedError
import app.util3.addTo
import app.errors3.ProvisioningDataUnavailableError
import device2.ProvisioningState
import app.util3.getParcelableFromBundle
import extensions.ioToMain
import app.logging.Forest
import app.either.Left
import app.either.Right
import scfviewmodel.ViewModelAction
import scfviewmodel.ViewModelConsumer
import net.rensatix.platform.data.models.PsProvisioningData
import net.rensatix.platform.data.models.belnelix.PsModelWifiNetwork
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class OnboardActionLambda(
    val fragment: WifiPasswordFragment,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 to 2 return Unit, and only the other kinds return a value, which may be null.
        return when (kind) {
            0 -> {
                perform()
                Unit
            }
            1 -> {
                perform()
                Unit
            }
            2 -> {
                perform()
                Unit
            }
            else -> fragment.arguments?.getParcelableFromBundle(
                "args_manual_network",
                PsModelWifiNetwork::class.java
            )
        }
    }

    fun perform() {
        when (kind) {
            // The first argument is true only when no network was handed to the screen.
            0 -> fragment.allowEditState(fragment.wifiNetwork == null, true)
            1 -> {
                val onboardingActivity = fragment.requireActivity() as ActScfOnboarding
                // The back press goes through only while the screen is active; otherwise nothing
                // happens. The cast throws if the host is another activity.
                onboardingActivity.takeIf { fragment.isScreenActive() }
                    ?.onBackPressedDispatcher
                    ?.onBackPressed()
            }
            else -> {

                // If the button is disabled or the form is invalid, nothing happens: no progress
                // state and no request.
                if (!(fragment.binding.btnContinue.isEnabled && fragment.isFormValid())) return
                fragment.showProgressState()
                fragment.submitted = true
                val wifiNetwork = fragment.wifiNetwork
                // A chosen network needs only the password, while the manual path sends the typed
                // network name as well.
                if (wifiNetwork != null) {
                    fragment.viewModel.submitWifiPassword("${fragment.binding.etPassword.text}")
                } else {
                    val model = fragment.viewModel
                    val ssid = "${fragment.binding.etNetworkName.text}"
                    val password = "${fragment.binding.etPassword.text}"
                    // Only a loaded Right result gives data. A Left, null or unloaded value leaves
                    // data null and falls through to the unavailable error below.
                    val success = model.provisioningData.value as? Right
                    val events = model.connectionStateSource
                    val data = success?.value as PsProvisioningData?
                    if (data != null) {
                        // This is checked before any timeout or attempt count, so a lost BLE link
                        // reports DeviceDisconnectedError at once.
                        if (!BleConnectionHolder.isDeviceConnected(null)) {
                            Forest.broadcaster.i("Device disconnected")
                            events.i(Pair(ProvisioningState.BLE_CONNECTED, Left(DeviceDisconnectedError)))
                            return
                        }
                        // Earlier requests are dropped first, then the attempt counter is
                        // increased and the timeout started, all before the new send.
                        model.disposeNetworkRequests()
                        model.connectAttempts++
                        model.startConnectTimeout()
                        val disposable = model.provisioning.sendWifiCredentials(data.url, ssid, password)
                            .ioToMain()
                            .doOnSubscribe(ViewModelConsumer(model, 4))
                            .doFinally(ViewModelAction(model, 2))
                            .subscribe(ViewModelConsumer(model, 5), ViewModelConsumer(model, 6))
                        // The subscription goes into the model's disposables set, which also holds
                        // the other subscriptions added there.
                        disposable.addTo(model.disposables)
                        return
                    }
                    events.i(Pair(ProvisioningState.READY_TO_USE, Left(ProvisioningDataUnavailableError.PROVISIONING_DATA_UNAVAILABLE)))
                }
            }
        }
    }
}
