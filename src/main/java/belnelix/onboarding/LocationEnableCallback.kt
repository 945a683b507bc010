package belnelix.onboarding

/** Told by LocationErrorFragment's buttons: ask for location (enable) or end the setup (exit). */
interface LocationEnableCallback {
    fun requestLocationPermission()

    fun exitSetup()
}
