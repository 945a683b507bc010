package steps

/** Host of the collar set-up step of the GPSB onboarding (the onboarding activity). */
interface CollarSetupListener
