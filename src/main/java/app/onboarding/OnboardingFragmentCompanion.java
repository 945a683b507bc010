package app.onboarding;

/** Companion of the info page fragment; the page is created with its no-argument constructor. */
public final class OnboardingFragmentCompanion {
}
