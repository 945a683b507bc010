package sdtbase

/** The onboarding screen's life events handed to the collar link (BleConnection.setLoggerDelegate). */
enum class OnboardingConnectionEvents {
    ON_CREATE,
    ON_CLOSE
}
