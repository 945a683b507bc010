package walking

/** Host of the walk-the-boundary controls of the GPSB onboarding (the onboarding activity). */
interface WalkControlsListener
