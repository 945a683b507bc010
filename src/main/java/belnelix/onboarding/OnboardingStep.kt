package belnelix.onboarding

/** Where the Wi-Fi step of the litter box setup stands: listing networks, searching, or none found. */
enum class OnboardingStep {
    DEFAULT,
    SEARCHING,
    NETWORK_NOT_FOUND
}
