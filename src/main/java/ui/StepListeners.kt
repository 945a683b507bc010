package ui

import app.util3.OnboardingError

/** One step of an onboarding flow. */
typealias StepFragment = flow.StepFragment

/** Host told when a step shows and when it goes back. */
interface StepListener {
    fun onStepShown(fragment: StepFragment)

    fun onStepBack(fragment: StepFragment)
}

/** Host told of a step's provisioning error. */
interface StepErrorListener {
    fun onStepError(fragment: StepFragment, errorState: OnboardingError, isManualNetwork: Boolean)
}
