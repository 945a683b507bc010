package fencedrawing

/** A host told when an onboarding step of the fence setup is finished. */
interface OnboardingStepCallback {
    fun onStepComplete()
}
