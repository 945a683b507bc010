package steps

/** Host of the Wi-Fi list step of the GPSB onboarding (the onboarding activity). */
interface WifiListStepListener
