package flow

/** Host of the steps of an onboarding flow. */
interface StepListener {
    fun onStepShown(fragment: StepFragment)

    fun onStepBack(fragment: StepFragment?)

    fun onCloseStep()
}
