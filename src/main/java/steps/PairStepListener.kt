package steps

/** Host of the pairing step of the GPSB onboarding (the onboarding activity). */
interface PairStepListener
