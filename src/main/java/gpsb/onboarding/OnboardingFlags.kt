package gpsb.onboarding

/** Starts the GPSB onboarding to edit the boundary, to replace it, or at the firmware update. */
data class OnboardingFlags(
    val isEditBoundary: Boolean = false,
    val isReplaceBoundary: Boolean = false,
    val skipOta: Boolean = false,
)
