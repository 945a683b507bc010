package steps

/** Host of the finish step of the GPSB onboarding (the onboarding activity). */
interface FinishStepListener
