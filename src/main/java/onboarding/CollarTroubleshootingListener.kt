package onboarding

/** Host of [CollarTroubleshootingFragment]; its close button goes back. */
interface CollarTroubleshootingListener {
    fun clickedBack()

    /** Opens the collar set-up help page. */
    fun goToCollarSetupHelpWebPage()
}
