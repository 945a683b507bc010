package app.onboarding.common

/**
 * Mode 0 triggers the second action and any other mode the first. Nothing happens while the
 * listener is null.
 */
class NavigationAction(private val owner: LocationOnboardingFragment, private val mode: Int) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        performAction()
    }

    fun performAction() {
        when (mode) {
            0 -> owner.listener?.onSecondAction(owner)
            else -> owner.listener?.onFirstAction(owner)
        }
    }
}
