package onboarding

/** Host of [ChargingTroubleshootingFragment]; its close button goes back. */
interface ChargingTroubleshootingListener {
    fun clickedBack()
}
