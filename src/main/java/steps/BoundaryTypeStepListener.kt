package steps

/** Host of the boundary-type step of the GPSB onboarding (the onboarding activity). */
interface BoundaryTypeStepListener
