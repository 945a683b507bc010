package app.util3;

/**
 * Base of the errors a product's Wi-Fi onboarding can end with (onboarding.state: Unknown,
 * FailedToConnect, CouldNotFindNetwork, NetworkNotSupported, ...). Each subclass carries its own data.
 */
public abstract class OnboardingError {
}
