package steps

/** Host of the safe-zone step of the GPSB onboarding (the onboarding activity). */
interface SafeZoneListener
