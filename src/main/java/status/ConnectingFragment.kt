package status

/** The litter box setup's step that scans for and connects to the product. */
typealias ConnectingFragment = app.scf3.onboarding2.ProvisioningFragment
