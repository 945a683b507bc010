package steps

/** Host of the status step of the GPSB onboarding (the onboarding activity). */
interface StatusStepListener
