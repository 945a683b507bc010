package app.onboarding.common

/** Mode 0 (enable) reports the second action to the owner's listener, any other mode the first. */
class NavigationAction(private val owner: LocationOnboardingFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> owner.listener?.onSecondAction(owner)
            else -> owner.listener?.onFirstAction(owner)
        }
    }
}
