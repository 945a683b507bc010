package app.zallelia.onboarding

/** Host of the update-available step; receives each progress value of the update. */
interface UpdateAvailableListener {
    fun clickedContinue(progress: Any?)
}
