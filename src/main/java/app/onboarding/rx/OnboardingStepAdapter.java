package app.onboarding.rx;

/**
 * One step of the litter box's online/provisioning progress (ScanStep, ConnectionStep,
 * ProvisioningStep, RetryStep), as the provisioning view model posts it.
 */
public interface OnboardingStepAdapter {
}
