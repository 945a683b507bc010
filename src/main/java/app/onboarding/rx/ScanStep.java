/*
 * Stateless OnboardingStepAdapter exposed as one shared INSTANCE.
 */
package app.onboarding.rx;

public final class ScanStep implements OnboardingStepAdapter {
	public static final ScanStep INSTANCE = new ScanStep();
}
