package app.onboarding

import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding

/**
 * A step of the LTE onboarding run once Bluetooth and location are ready (DispatchLambda kind 3
 * hands it to the readiness check): kind 12 runs the step action the activity holds.
 */
class OnboardingAction(val activity: ActLteOnboarding, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> activity.stepAction.invoke()
        }
    }
}
