package steps

/** Host of the boundary introduction step of the GPSB onboarding (the onboarding activity). */
interface BoundaryIntroStepListener
