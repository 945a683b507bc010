/*
 * Holds one shared OnboardingStepAdapter, created when the class initialises.
 */
package app.rx;

public abstract class ModuleHolderA {

    public static final components.OnboardingStepAdapter instance = new components.OnboardingStepAdapter();

}
