package belnelix.onboarding

import extensions.observeHose

/** Callbacks of the Wi-Fi network step. */
object OnboardingCallbacks {
    /** A failed provisioning step: its error is logged (the step then shows network-not-found). */
    val failureHandler: (Any?) -> Any? = OnboardSharedLambda.errorLogger
}

/** Observes the scanned networks again for [owner] (each result re-registers; OnboardingResponseHandler kind 0). */
fun WifiOnboardFragment.Companion.observeWifiNetworks(owner: WifiOnboardFragment) {
    owner.observeHose(owner.viewModel.wifiNetworks, false, OnboardingResponseHandler(owner, 0))
}

/** Observes the provisioning state again for [owner] (OnboardingResponseHandler kind 4). */
fun WifiOnboardFragment.Companion.observeConnectionState(owner: WifiOnboardFragment) {
    owner.observeHose(owner.viewModel.connectionState, false, OnboardingResponseHandler(owner, 4))
}
