/*
 * Runs the Wi-Fi screen's actions, picked by the index fixed at construction: 0 for the primary
 * action, anything else for the secondary. Each depends on the fragment's search state. In the
 * default state they open credentials entry, or submit an open network. When nothing was found
 * they either retry the search or log the cancel and leave onboarding. Any other state does
 * nothing.
 */
package app.zallelia.onboarding

import androidx.core.os.bundleOf
import app.util3.logWifiNotFoundCancelTapped
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class WifiResultClickHandler(private val fragment: GpsbWifiSelectFragment, private val index: Int): () -> Unit {

  override fun invoke() =
    handleNetworkAction()

  private fun handleNetworkAction()  {
    when(index) {
      0 -> {
        when(fragment.screenState) {
          SearchState.DEFAULT -> {
            val network = fragment.getViewModel().selectedWifiNetwork
            if (network != null) {
              // A secured network opens the credentials screen with the network passed as JSON; an
              // open one is submitted at once with an empty string. With no selected network
              // nothing happens.
              if (network.isSecured()) {
                (fragment.listener as ActGpsbOnboarding).replaceFragment(WifiCredentialsFragment().apply {
                  arguments = bundleOf(Screen.ARGUMENT_WIFI_DEVICE to network.toJson())
                })
              }
              else {
                fragment.getViewModel().onNetworkSelected("")
              }
            }
          }
          SearchState.NOT_FOUND -> {
            fragment.searchNetworks(false)
          }
          else -> {
            // Do nothing
          }
        }
      }
      else -> {
        when(fragment.screenState) {
          SearchState.DEFAULT -> {
            (fragment.listener as ActGpsbOnboarding).replaceFragment(WifiCredentialsFragment().apply {
              // The credentials screen opens with a null network under ARGS_NETWORK instead of a
              // selected one.
              arguments = bundleOf("ARGS_NETWORK" to null)
            })
          }
          SearchState.NOT_FOUND -> {
            // analytics
            val device = fragment.getViewModel().selectedDeviceStateView.value
            // A missing device or field is sent as an empty string.
            logWifiNotFoundCancelTapped(device?.serialNumber.orEmpty(), device?.firmwareVersion.orEmpty())

            (fragment.listener as ActGpsbOnboarding).finish()
          }
          else -> {
            // Do nothing
          }
        }
      }
    }
  }
}
