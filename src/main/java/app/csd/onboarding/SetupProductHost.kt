package app.csd.onboarding

/** Host of the set-up start screen. */
interface SetupProductHost {
    fun performApiCancel()
    fun showScanProductFragment()
    fun showScanResultsFragment()
}
