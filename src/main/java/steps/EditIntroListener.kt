package steps

/** Host of the edit-boundary introduction step of the GPSB onboarding (the onboarding activity). */
interface EditIntroListener
