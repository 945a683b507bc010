package steps

/** Host of the walk-the-boundary step of the GPSB onboarding (the onboarding activity). */
interface WalkStepListener
