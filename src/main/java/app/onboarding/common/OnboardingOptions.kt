package app.onboarding.common

/**
 * How the GPSB onboarding starts: the first seven flags say where an earlier setup stopped, in the
 * order the onboarding screen reads them; the others shape the flow's screens.
 */
data class OnboardingOptions(
    val isThingDisconnected: Boolean = false,
    val isReachedFirmwareDownloadProcess: Boolean = false,
    val isAiLearningInProgress: Boolean = false,
    val isEditingBoundary: Boolean = false,
    val isNoBoundary: Boolean = false,
    val isWalkBoundaryComplete: Boolean = false,
    val isGpsbOnboarding: Boolean = false,
    val dismissOnOverviewContinue: Boolean = false,
    val showSkip: Boolean = false,
    val shouldSuccess: Boolean = false,
)
