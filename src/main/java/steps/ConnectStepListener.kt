package steps

/** Host of the connect step of the GPSB onboarding (the onboarding activity). */
interface ConnectStepListener
