/*
 * Callbacks that receive the WifiPasswordFragment on cancel, delete, name change and schedule
 * change.
 */
package app.ui;

import app.util3.OnboardingError;

public interface SelectionListener {
    void onCancelled(WifiPasswordFragment fragment);

    void onDeleted(WifiPasswordFragment fragment);

    void onNameChanged(WifiPasswordFragment fragment, String str, boolean z);

    void onScheduleChanged(WifiPasswordFragment fragment, OnboardingError onboardingError, boolean z);
}
