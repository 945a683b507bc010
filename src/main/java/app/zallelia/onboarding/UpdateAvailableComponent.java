package app.zallelia.onboarding;

/** Hilt entry point of UpdateAvailableFragment (HiltFragmentBase3): generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface UpdateAvailableComponent {
}
