package prompts

/** Host of the permission prompt of the GPSB onboarding (the onboarding activity). */
interface PermissionPromptListener
