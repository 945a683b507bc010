package app.onboarding.common;

/**
 * Callbacks for two per-item actions. Both receive the LocationOnboardingFragment that triggered
 * them.
 */
public interface ItemActionListener {

    /**
     * Handler for the first action of an item
     *
     * @param item item that triggered the action
     */
    void onFirstAction(LocationOnboardingFragment item);

    /**
     * Handler for the second action of an item
     *
     * @param item item that triggered the action
     */
    void onSecondAction(LocationOnboardingFragment item);
}
