package onboarding.state;

import androidx.lifecycle.LiveData;
/**
 * User interactions that occur during onboarding.
 */
public interface OnboardingEvents {
    void onSearch();

    void onNetworkSelected(String networkName);

    /**
     * Receives the chosen network name and its password together in one call.
     */
    void onSubmitCredentials(String networkName, String password);

    void onBack();

    void onConfirmCancel();

    /**
     * Used to obtain the onboarding state.
     */
    LiveData getState();
}
