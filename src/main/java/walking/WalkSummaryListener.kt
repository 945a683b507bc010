package walking

/** Host of the walk-the-boundary summary of the GPSB onboarding (the onboarding activity). */
interface WalkSummaryListener
