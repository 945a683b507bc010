package app.ui.common;

import app.functional.Supplier;

import launcher.LauncherState;

/**
 * Holds an activity-result launcher, its state and its success and cancel callbacks.
 */
public interface LauncherHost {
    androidx.activity.result.ActivityResultLauncher getLauncher();

    LauncherState getState();

    void setCallbacks(Supplier onSuccess, Supplier onCancel);

    void dismiss();

    LauncherState getCallbacks();
}
