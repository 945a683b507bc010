/*
 * Reacts to one observed value of the provisioning fragment, and the constructor index says which
 * kind: 0 is an onboarding submission state, 1 a provisioning state, 2 the selected device, and
 * any other index the list of found networks. Each branch casts the value to the type it expects,
 * so a handler built with the wrong index throws ClassCastException. The branches update the
 * fragment's binding views and hand errors, disconnects and completion to the host activity, which
 * is cast to ActGalriZa.
 */
package app.scf3.onboarding3

import app.ui.adapters2.WifiListAdapter as WifiNetworkAdapter
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa
import onboarding.state.AfterOnboarding
import onboarding.state.CouldNotFindNetwork
import onboarding.state.ErrorState
import onboarding.state.FailedToConnect
import onboarding.state.InvalidNetworkCredentials
import onboarding.state.NetworkNotSupported
import onboarding.state.OnboardingState
import onboarding.state.Submitting
import onboarding.state.Success
import onboarding.state.Unknown
import device2.ProvisioningState
import extensions.hide
import extensions.isVisible

import app.util3.setActivityBusy

class OnboardingStateHandler(
    private val fragment: ProvisioningFragment,
    private val index: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        this.handle(p1)
    }

    fun handle(value: Any?) {
        when (this.index) {
            0 -> {
                when (val state = value as OnboardingState) {
                    is Submitting -> {
                        // While submitting, the activity is marked busy and both buttons are
                        // disabled, which blocks further taps until a later state restores the
                        // idle view.
                        fragment.setActivityBusy(true)
                        val binding = fragment.binding
                        binding.primaryButton.isEnabled = false
                        binding.secondaryButton.isEnabled = false
                    }

                    is ErrorState -> {
                        // Every error first returns the screen to idle. Network-level failures
                        // then show a connection error, and bad credentials show the
                        // invalid-password message.
                        fragment.restoreIdleState()
                        val onboarding = fragment.getHostActivity() as ActGalriZa
                        // This when covers every error type. AfterOnboarding.instance and Unknown.instance only
                        // restore the idle state.
                        when (state.errorState) {
                            is CouldNotFindNetwork, FailedToConnect.instance, is NetworkNotSupported ->
                                onboarding.showConnectionError(false)

                            InvalidNetworkCredentials.instance -> onboarding.showInvalidPassword(false, false)
                            is AfterOnboarding -> Unit
                            is Unknown -> Unit
                        }
                    }

                    is Success -> {
                        // Provisioning is finished on the view model before the activity shows the
                        // completion screen.
                        fragment.viewModel.finishProvisioning()
                        val onboarding = fragment.getHostActivity() as ActGalriZa
                        onboarding.showOnboardingComplete(false, true)
                    }

                    else -> fragment.restoreIdleState()
                }
            }

            1 -> {
                when (value as ProvisioningState) {
                    ProvisioningState.SEARCHING_FOR_WIFI -> fragment.showSearching()

                    // A lost Bluetooth link hides the progress indicator and lets the activity
                    // handle the disconnect for this fragment.
                    ProvisioningState.BLE_NOT_CONNECTED -> {
                        fragment.hideProgress()
                        (fragment.getHostActivity() as ActGalriZa).handleDisconnect(fragment, true)
                    }

                    ProvisioningState.BLE_CONNECTED -> fragment.showNetworkList()

                    ProvisioningState.BLE_ONBOARDED -> {
                        fragment.hideProgress()
                        fragment.hideProgress()
                        fragment.getHostActivity()
                    }

                    ProvisioningState.INVALID_PASSWORD -> {
                        fragment.hideProgress()
                        (fragment.getHostActivity() as ActGalriZa).showInvalidPassword(false, true)
                    }

                    // With no networks found, the list is hidden, and so is the step layout if it
                    // is visible. The title and both buttons get text from resource IDs and the
                    // primary button is enabled; OnboardingNavAction index 0 treats a tap on it in
                    // this state as a rescan.
                    ProvisioningState.NETWORKS_NOT_FOUND -> {
                        fragment.hideProgress()
                        val binding = fragment.binding
                        fragment.showNetworkList()
                        val wifiList = binding.rvScfWifiList
                        wifiList.hide()
                        val stepLayout = fragment.binding.stepLayout
                        if (stepLayout.isVisible()) {
                            stepLayout.hide()
                        }
                        binding.title.text = fragment.getString(2131954186)
                        val primaryButton = binding.primaryButton
                        primaryButton.text = fragment.getString(2131954185)
                        primaryButton.isEnabled = true
                        binding.secondaryButton.text = fragment.getString(2131952097)
                    }

                    ProvisioningState.READY_TO_USE -> {
                        fragment.hideProgress()
                        // Ready to use leads to the completion screen only while a device is still
                        // connected; otherwise it is handled as a disconnect.
                        if (fragment.viewModel.getConnectedDevice() != null) {
                            (fragment.getHostActivity() as ActGalriZa).showOnboardingComplete(false, true)
                        } else {
                            (fragment.getHostActivity() as ActGalriZa).handleDisconnect(fragment, true)
                        }
                    }

                    else -> {}
                }
            }

            2 -> {
                val device = fragment.viewModel.selectedDevice.value
                val name = device?.bleDeviceName
                // the last three characters of the device name identify the unit
                val suffix = if (name != null && name.length >= 3) name.substring(name.length - 3) else null
                // A missing name, or one shorter than three characters, is handled as a
                // disconnect. For example, the name "ABC1234" gives the suffix "234", which is
                // shown after the fixed prefix.
                if (suffix != null) {
                    fragment.binding.wifiName.text = String.format("BelneLix-Smart-LE-%s", suffix)
                } else {
                    (fragment.getHostActivity() as ActGalriZa).handleDisconnect(fragment, false)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<PsWifiNetwork>
                // A non-empty list shows the network list only in a known state other than
                // disconnected, no networks found or searching. This way it does not replace those
                // screens.
                if (list.isNotEmpty()) {
                    val state = fragment.viewModel.statusEventsView.value
                    if (state != null && state != ProvisioningState.BLE_NOT_CONNECTED &&
                        state != ProvisioningState.NETWORKS_NOT_FOUND && state != ProvisioningState.SEARCHING_FOR_WIFI
                    ) {
                        fragment.showNetworkList()
                    }
                }
                // A running pull-to-refresh spinner stops once a list arrives, whether or not the
                // list is empty.
                if (fragment.binding.wifiSwipeRefresh.isRefreshing) {
                    fragment.binding.wifiSwipeRefresh.isRefreshing = false
                }
                val network = fragment.viewModel.getSelectedWifiNetwork()
                // The primary button is enabled only while a network is selected. A copy of the
                // list goes to the adapter, and nothing is submitted if the adapter is not a
                // WifiNetworkAdapter.
                fragment.binding.primaryButton.isEnabled = network != null
                (fragment.binding.rvScfWifiList.adapter as? WifiNetworkAdapter)?.submitList(list.toList())
            }
        }
    }
}
