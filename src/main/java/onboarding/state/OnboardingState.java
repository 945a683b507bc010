package onboarding.state;

/**
 * A step of a Wi-Fi onboarding flow that the screens react to; each step is a subclass.
 */
public abstract class OnboardingState {
}
