package app.csd.onboarding

/** Host that the troubleshooting sheet hands the back press to. */
interface InjectedSheetHost {
    fun onBackPressed()
}
