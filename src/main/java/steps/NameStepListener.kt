package steps

/** Host of the fence-name step of the GPSB onboarding (the onboarding activity). */
interface NameStepListener
