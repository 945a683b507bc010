package app.selretra.onboarding;

/** Injector of ActSmfOnboarding; implemented by the activity component. */
public interface SmfOnboardingComponent {
}
