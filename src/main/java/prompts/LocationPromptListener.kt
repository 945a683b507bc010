package prompts

/** Host of the location prompt of the GPSB onboarding (the onboarding activity). */
interface LocationPromptListener
