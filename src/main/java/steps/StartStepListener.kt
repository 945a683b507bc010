package steps

/** Host of the start step of the GPSB onboarding; told when another user signs in. */
interface StartStepListener {
    fun onUserChanged()
}
