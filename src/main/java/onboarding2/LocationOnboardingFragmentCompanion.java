package onboarding2;

/** Companion of LocationOnboardingFragment (it holds no members the app calls). */
public final class LocationOnboardingFragmentCompanion {
}
