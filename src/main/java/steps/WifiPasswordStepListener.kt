package steps

/** Host of the Wi-Fi password step of the GPSB onboarding (the onboarding activity). */
interface WifiPasswordStepListener
