package steps

/** Host of the boundary-centre step of the GPSB onboarding (the onboarding activity). */
interface BoundaryCenterListener
