/*
 * Stateless OnboardingStepAdapter exposed as one shared INSTANCE.
 */
package app.onboarding.rx;

public final class ConnectionStep implements OnboardingStepAdapter {
	public static final ConnectionStep INSTANCE = new ConnectionStep();
}
