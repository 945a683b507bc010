/*
 * Single-method callback for signalling that an onboarding step has completed.
 */
package app.zallelia.onboarding;

public interface OnboardingCallback {
    void onStepComplete();
}
