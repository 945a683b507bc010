package steps

/** Host of the set-up step of the GPSB onboarding (the onboarding activity). */
interface SetupStepListener
