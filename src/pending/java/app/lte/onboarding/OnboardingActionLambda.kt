package app.lte.onboarding

import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

fun LteWifiSelectFragment.onBackTapped() {
    // Goes through the dispatcher so that registered back callbacks handle it.
    requireActivity().onBackPressedDispatcher.onBackPressed()
}

fun LteWifiSelectFragment.onPrimaryTapped() {
    when (state) {
        LteWifiListState.DEFAULT -> {
            // With no network selected, the tap does nothing.
            val network = viewModel.selectedNetwork() ?: return

            // Secured networks open the password screen; open networks are submitted at once.
            if (network.isSecured) {
                (listener as ActLteOnboarding).replaceFragment(
                    fragment = LteWifiPasswordFragment.newInstance(network)
                )
            } else {
                viewModel.onNetworkSelected(psid = "")
            }
        }
        // Rescans, with firstLoad false.
        LteWifiListState.NOT_FOUND -> loadNetworks(firstLoad = false)
        else -> {
            // do nothing
        }
    }
}

fun LteWifiSelectFragment.onSecondaryTapped() {
    when (state) {
        LteWifiListState.DEFAULT -> {
            (listener as ActLteOnboarding).replaceFragment(
                fragment = LteWifiPasswordFragment.newInstance(null)
            )
        }
        LteWifiListState.NOT_FOUND -> {
            val cradle = viewModel.cradleSelection.value
            // Cradle name and firmware are null when no cradle is selected.
            PlatformUtils
                .logWifiNotFoundCancelTapped(
                    cradleThingName = cradle?.cradleName,
                    cradleFwVersion = cradle?.firmwareVersion
                )

            // The listener must be ActLteOnboarding, or the cast throws.
            val onboarding = listener as ActLteOnboarding

            onboarding.viewModel.buttonProceedEnable()

            onboarding.viewModel.retryState.value = true

            // Both flags are set before navigating back.
            onboarding.onBackPressedDispatcher.onBackPressed()
        }
        else -> {
            // do nothing
        }
    }
}
