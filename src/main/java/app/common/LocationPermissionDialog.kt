package app.common

/** The location permission prompt shown over a screen (the location onboarding dialog). */
typealias LocationPermissionDialog = app.onboarding.common.LocationOnboardingFragment
