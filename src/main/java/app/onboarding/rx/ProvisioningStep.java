/*
 * OnboardingStepAdapter with five separate static instances. With no equals defined, they differ
 * only by reference identity.
 */
package app.onboarding.rx;

public final class ProvisioningStep implements OnboardingStepAdapter {
    public static final ProvisioningStep INSTANCE = new ProvisioningStep();
    public static final ProvisioningStep INSTANCE_B = new ProvisioningStep();
    public static final ProvisioningStep INSTANCE_C = new ProvisioningStep();
    public static final ProvisioningStep INSTANCE_D = new ProvisioningStep();
    public static final ProvisioningStep INSTANCE_E = new ProvisioningStep();
}
