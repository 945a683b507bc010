/*
 * Declares an interface with no methods in the onboarding package.
 */
package app.selretra.onboarding;

public interface OnboardingListener {
}
