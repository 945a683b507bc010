/*
 * Contract for a holder of an activity result launcher, its success and cancel callbacks and a
 * dismiss action.
 */
package app.ui.common;

import app.functional.Supplier;

import app.ui.listeners2.PermissionRequester;

public interface LauncherHost {
    androidx.activity.result.ActivityResultLauncher getLauncher();

    PermissionRequester getState();

    void setCallbacks(Supplier onSuccess, Supplier onCancel);

    void dismiss();

    PermissionRequester getCallbacks();
}
