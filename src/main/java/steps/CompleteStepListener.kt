package steps

/** Host of the boundary-complete step of the GPSB onboarding (the onboarding activity). */
interface CompleteStepListener
