package app.zallelia.onboarding

/** Host of the update-result step (the onboarding activity). */
interface UpdateResultHost
