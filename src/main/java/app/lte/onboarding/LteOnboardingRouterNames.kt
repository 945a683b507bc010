package app.lte.onboarding

/** The dialog LteOnboardingRouter shows for CollarDocked: the collar the cradle reports, by product type. */
typealias CollarStateFlowDialog = CollarFoundFragment
