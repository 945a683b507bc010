package network

/** The litter box setup's Wi-Fi network list step. */
typealias NetworkFragment = app.scf3.onboarding3.ProvisioningFragment
