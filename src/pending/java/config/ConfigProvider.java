/*
 * Declares one method that supplies an OnboardingStepAdapter as configuration.
 */
package config;

public interface ConfigProvider {
    OnboardingStepAdapter getConfig();
}
