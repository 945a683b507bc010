/*
 * Feeds observed values into GpsbWifiSelectFragment, picking the handling from the index fixed at
 * construction: 0 for onboarding state, 1 for a found device, and any other value for a Wi-Fi scan
 * result list. Each branch casts the untyped value, so an instance must only observe a stream of
 * the matching type. State values either lock the screen while submitting or move the onboarding
 * activity to another step. Scan results replace the fragment's network list in place and redraw
 * it.
 */
package app.zallelia.onboarding

import devices.DeviceItem
import app.util3.observeLiveData
import app.util3.setActivityBusy
import net.rensatix.platform.data.models.gpsb.PsGpsbWifiNetwork
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding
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

class ProvisioningStateHandler(private val fragment: GpsbWifiSelectFragment, private val index: Int): Function1<Any?, Unit> {

  override fun invoke(p1: Any?) {
    when(index) {
      0 -> {
        when (val state = p1 as OnboardingState) {
          is Submitting -> {
            // While submitting, the activity shows as busy and both buttons are disabled, so no
            // second network can be sent before a result arrives.
            fragment.setActivityBusy(true)
            fragment.getBinding().btnContinue.isEnabled = false
            fragment.getBinding().btnManualNetwork.isEnabled = false
          }
          is ErrorState -> {
            // Runs for every error before the error kind picks the next step, as the else branch
            // below also does.
            fragment.onNetworkSaved()
            val onboarding = fragment.listener as ActGpsbOnboarding
            when (state.errorState) {
              // AfterOnboarding.instance, Unknown.instance and FailedToConnect.instance return to thing selection.
              // InvalidNetworkCredentials.instance returns to network selection. CouldNotFindNetwork and
              // NetworkNotSupported leave the screen as it is.
              AfterOnboarding.instance, Unknown.instance, FailedToConnect.instance -> onboarding.handleThingSelected(null, false)
              InvalidNetworkCredentials.instance -> onboarding.showNetworkSelection(false, false)
              is CouldNotFindNetwork -> { }
              is NetworkNotSupported -> { }
            }
          }
          is Success -> {
            fragment.getViewModel().onConfirmCancel()
            // The base unit is set up under its thing name: on to its next step.
            (fragment.listener as ActGpsbOnboarding).handleThingSelected(state.thingName, true)
          }
          else -> {
            fragment.onNetworkSaved()
          }
        }
      }
      1 -> {
        val bleDeviceModel = p1 as DeviceItem
        val name = bleDeviceModel.name
        // Only the last three characters go into the label: a name "ABC123" gives "123" and shows
        // "GPSB-Fence-LE-123". A null name or one shorter than three characters opens the confirm
        // dialog instead.
        val suffix = if (name != null && name.length >= 3) name.substring(name.length - 3) else null
        if (suffix != null) {
          fragment.getBinding().tvDeviceName.text = String.format("GPSB-Fence-LE-%s", suffix)
        } else {
          (fragment.listener as ActGpsbOnboarding).showConfirmDialog(fragment, false)
        }
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val items = p1 as List<PsGpsbWifiNetwork>
        // A list that arrives while searching ends the search: the UI is reset and the event is
        // logged, whatever the list holds.
        if (fragment.screenState == SearchState.SEARCHING) {
          fragment.resetUi()
          fragment.logEvent("gpsb_ob_wifi_not_found", fragment.buildResultBundle())
        }
        with(fragment.getBinding()) {
          // Stops the pull-to-refresh spinner if this result came from a swipe refresh.
          if (swipeRefresh.isRefreshing)
            swipeRefresh.isRefreshing = false
        }
        // The fragment's own list is emptied and refilled in place, so an empty result clears the
        // shown networks once refreshNetworkList redraws them.
        val list = fragment.scannedNetworks
        list.clear()
        list.addAll(items)

        fragment.refreshNetworkList()
      }
    }
  }
}
