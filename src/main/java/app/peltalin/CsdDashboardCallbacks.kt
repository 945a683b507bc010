package app.peltalin

/** Host of the door dashboard tabs. */
interface CsdDashboardCallbacks {
    fun onBackArrowClicked()
    fun refreshTabs()
    fun onStartPetPairing()
}
