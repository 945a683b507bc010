/*
 * Dispatches LiveData values for LteWifiSelectFragment by switchIndex. Kind 0 maps each
 * OnboardingState to the screen: Submitting locks the buttons, Success proceeds, and every other
 * state re-enables the actions, with error states also routed by kind. Kinds 1 and 2 handle one
 * value and then register a fresh observer of the same kind on the same LiveData, with the
 * fragment as owner. Kind 2 replaces the fragment's networks list and uses searchState to decide
 * whether a search has ended.
 */
package app.lte.onboarding

import app.util3.observeLiveData
import app.util3.setActivityBusy
import setup.NetworkEntryFragment
import net.rensatix.platform.data.models.wifi.PsWifiNetwork
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import app.cradle.state.GpsLteBleCradleModel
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

/**
 * Observers of the Wi-Fi selection screen, selected by switchIndex:
 * 0 -> provisioning state, 1 -> cradle info, any other -> wifi networks.
 */
class WifiSelectLambda(
    val fragment: LteWifiSelectFragment,
    val switchIndex: Int,
) : Function1<Any?, Unit> {

    /**
     * p1 is cast unchecked per kind, so a value of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (switchIndex) {
            0 -> {
                val value = p1 as OnboardingState
                when (value) {
                    is Submitting -> {
                        // The activity is marked busy and both buttons are disabled; only an error
                        // or another state re-enables them through enableActions.
                        fragment.setActivityBusy(true)
                        val binding = fragment.binding
                        binding.btnContinue.isEnabled = false
                        binding.btnManualNetwork.isEnabled = false
                        return
                    }
                    is Success -> {
                        fragment.viewModel.onConfirmCancel()
                        (fragment.listener as ActLteOnboarding).proceedWithNetwork(false, true)
                        return
                    }
                    is ErrorState -> {
                        // Actions are re-enabled before the error is routed, so every error branch
                        // below leaves the buttons usable.
                        fragment.enableActions()
                        val listener = fragment.listener as ActLteOnboarding
                        when (val err = value.errorState) {
                            // AfterOnboarding and Unknown make the same call.
                            AfterOnboarding.instance -> listener.handleNetworkResult(null, false, false, false, false)
                            Unknown.instance -> listener.handleNetworkResult(null, false, false, false, false)
                            // Invalid credentials reopen password entry for the selected network,
                            // passing null as the name when nothing is selected.
                            InvalidNetworkCredentials.instance -> listener.replaceFragment(
                                NetworkEntryFragment.newInstance(fragment.viewModel.getNetworkSelected()?.wifiName),
                            )
                            is CouldNotFindNetwork -> listener.buildErrorDialog(
                                listener.getString(2131953506),
                                listener.getString(2131953505, err.networkName),
                            ).show()
                            is NetworkNotSupported -> listener.buildErrorDialog(
                                listener.getString(2131953509),
                                listener.getString(2131953508, err.networkName),
                            ).show()
                            // Only FailedToConnect.instance reports connectionFailed as true;
                            // AfterOnboarding.instance and Unknown.instance report it as false.
                            FailedToConnect.instance -> listener.handleNetworkResult(null, false, false, false, true)
                            else -> Unit
                        }
                        return
                    }
                    else -> {
                        fragment.enableActions()
                        return
                    }
                }
            }
            1 -> {
                // Show the cradle info, or report the missing connection.
                val model = p1 as GpsLteBleCradleModel?
                if (model != null) {
                    fragment.showDeviceInfo(model)
                } else {
                    (fragment.listener as ActLteOnboarding).showConnectionStatus(fragment, false)
                }
                // The fresh observer is registered with the fragment as owner, not
                // viewLifecycleOwner.
                observeLiveData(fragment, fragment.viewModel.cradle, false, WifiSelectLambda(fragment, 1))
                return
            }
            else -> {
                // Replace the shown network list with the scan result.
                val networks = p1 as List<PsWifiNetwork>
                // Example: a list arriving after searchNetworks(false) finds SEARCHING, resets the
                // screen and logs the event with the device bundle; a list arriving after a
                // pull-to-refresh finds DEFAULT and logs nothing.
                if (fragment.searchState == WifiSearchState.SEARCHING) {
                    fragment.showDefaultState()
                    fragment.logEvent("gpsb_ob_wifi_not_found", fragment.deviceBundle())
                }
                // The indicator is cleared only while it is running.
                fragment.binding.let { if (it.swipeRefresh.isRefreshing) it.swipeRefresh.isRefreshing = false }
                // Clear and addAll keep the same list instance, which refreshAdapter and
                // onViewCreated read.
                fragment.networks.clear()
                fragment.networks.addAll(networks)
                fragment.refreshAdapter()
                observeLiveData(fragment, fragment.viewModel.wifiNetworks, false, WifiSelectLambda(fragment, 2))
                return
            }
        }
    }
}
