package steps

/** Host of the test step of the GPSB onboarding (the onboarding activity). */
interface TestStepListener
