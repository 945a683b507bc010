package belnelix.onboarding;

/** Injector of ActScfOnboarding; implemented by the activity component. */
public interface ScfOnboardingComponent {
}
