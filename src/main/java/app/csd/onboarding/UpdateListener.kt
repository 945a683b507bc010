package app.csd.onboarding

/** Host of the firmware update check. */
interface UpdateListener {
    fun navigateAfterSetup(thingName: String?)
    fun showUpdateAvailable(thingName: String)
    fun showUpdateInProgress(thingName: String)
}
