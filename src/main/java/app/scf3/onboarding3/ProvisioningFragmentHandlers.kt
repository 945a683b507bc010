package app.scf3.onboarding3

/** The Wi-Fi step's click actions: 0 continue, 1 manual network, 2 its back-press callback. */
typealias ProvisioningFragmentAction = OnboardingNavAction

/** The Wi-Fi step's observers: 0 onboarding state, 1 provisioning state, 2 the device, 3 the networks. */
typealias ProvisioningFragmentObserver = OnboardingStateHandler

/** The step after a litter box is picked from the scan results: its Wi-Fi network list. */
typealias DeviceSetupFragment = ProvisioningFragment
