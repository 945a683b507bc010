/*
 * Button handlers for the Wi-Fi select step that branch on its searchState. In DEFAULT, primary
 * proceeds with the selected network and secondary opens manual network entry. In NOT_FOUND,
 * primary searches again, while secondary logs the cancel, re-enables proceeding, flags a retry
 * and goes back. In any other state both buttons do nothing.
 */
package app.lte.onboarding

import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import app.util3.logWifiNotFoundCancelTapped
import setup.NetworkEntryFragment

fun LteWifiSelectFragment.onBackTapped() {
    requireActivity().onBackPressedDispatcher.onBackPressed()
}

fun LteWifiSelectFragment.onPrimaryTapped() {
    when (searchState) {
        WifiSearchState.DEFAULT -> {
            // If no network is selected, the tap does nothing.
            val network = viewModel.selectedNetwork() ?: return

            if (network.isSecured) {
                (listener as ActLteOnboarding).replaceFragment(
                    NetworkEntryFragment.newInstance(network.wifiName)
                )
            } else {
                // Unsecured networks skip the entry screen and are selected directly.
                viewModel.onNetworkSelected("")
            }
        }
        WifiSearchState.NOT_FOUND -> searchNetworks(false)
        else -> {
            // do nothing
        }
    }
}

fun LteWifiSelectFragment.onSecondaryTapped() {
    when (searchState) {
        WifiSearchState.DEFAULT -> {
            (listener as ActLteOnboarding).replaceFragment(
                NetworkEntryFragment.newInstance(null)
            )
        }
        WifiSearchState.NOT_FOUND -> {
            val cradle = viewModel.cradleSelection.value
            logWifiNotFoundCancelTapped(
                    cradle?.thingName.orEmpty(),
                    cradle?.fwVersion.orEmpty()
                )

            val onboarding = listener as ActLteOnboarding

            // Both view model updates happen before the back press, so they are already set when
            // the previous step shows.
            onboarding.viewModel.buttonProceedEnable()

            onboarding.viewModel.retryState.value = true

            onboarding.onBackPressedDispatcher.onBackPressed()
        }
        else -> {
            // do nothing
        }
    }
}
