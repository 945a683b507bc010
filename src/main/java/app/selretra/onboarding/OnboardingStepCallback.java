/*
 * Declares an empty interface; implementers take on no methods.
 */
package app.selretra.onboarding;

public interface OnboardingStepCallback {
}
