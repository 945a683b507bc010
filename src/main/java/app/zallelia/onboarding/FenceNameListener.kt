package app.zallelia.onboarding

/** Host of the fence-name step. */
interface FenceNameListener {
    fun onNameFence(name: String)
    fun onBackFenceNaming()
    /** The name is saved: the flow goes on to the fence's info step for this thing. */
    fun gotoFenceInfoPage(thingName: String?)
    /** Leaves onboarding from the naming step. */
    fun finishGpsbOnboarding()
}
