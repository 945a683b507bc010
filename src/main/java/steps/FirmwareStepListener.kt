package steps

/** Host of the firmware step of the GPSB onboarding (the onboarding activity). */
interface FirmwareStepListener
