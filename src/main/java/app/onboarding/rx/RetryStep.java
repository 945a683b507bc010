/*
 * Stateless OnboardingStepAdapter exposed as one shared INSTANCE.
 */
package app.onboarding.rx;

public final class RetryStep implements OnboardingStepAdapter {
	public static final RetryStep INSTANCE = new RetryStep();
}
