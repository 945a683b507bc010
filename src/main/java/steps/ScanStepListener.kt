package steps

/** Host of the scan step of the GPSB onboarding (the onboarding activity). */
interface ScanStepListener
