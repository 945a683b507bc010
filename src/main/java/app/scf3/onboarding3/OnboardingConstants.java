/*
 * A final class with no members, so it declares no constants.
 */
package app.scf3.onboarding3;

public final class OnboardingConstants {
}
