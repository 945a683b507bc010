package app.solvinor

/** Host of the mount-base-unit step of the GPS fence onboarding. */
interface ClickAction {
    /** The user leaves the setup from the step's header control. */
    fun onCancelSetupPress()

    /** The base unit is mounted: the flow moves on. */
    fun onMountBaseUnitClick()
}
