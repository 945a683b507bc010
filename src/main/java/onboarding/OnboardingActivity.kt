package onboarding

/** An onboarding host with a toolbar that a full-screen step may hide. */
interface OnboardingActivity {
    fun setToolbarHidden(hidden: Boolean)
}
