package app.errors

/** Why the Smf onboarding's provisioning check could not start (posted as a Left). */
enum class PsErrorCode {
    /** The feeder's activation URL was not loaded before the home network check. */
    MISSING_ACTIVATION_URL,
}
