package app.onboarding.common;

/**
 * Handle click actions from dialogs
 */
public interface DialogClickListener {

    /**
     * Handle primary button click action from the dialogs
     */
    void onPrimaryClick();

    /**
     * Handle secondary button click action from the dialogs
     */
    void onSecondaryClick();
}
