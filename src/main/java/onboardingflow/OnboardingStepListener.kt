package onboardingflow

/** Host of the training collar's later onboarding steps: the pet link's outcome and the troubleshooting option. */
interface OnboardingStepListener {
    fun onPetLinkFinished(isLinked: Boolean)

    fun onTroubleshootOptionClick()
}
