package status

/** Host of the collar status step of the GPSB onboarding (the onboarding activity). */
interface CollarStatusListener
