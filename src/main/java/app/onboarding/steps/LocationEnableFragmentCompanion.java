package app.onboarding.steps;

/** Companion of LocationEnableFragment; its factory is LocationEnableFragment.newInstance(). */
public final class LocationEnableFragmentCompanion {
}
