/*
 * Activity result callback that runs onSuccess for an OK result and onCancel for any other code.
 * Kinds 0 and 2 require both suppliers and check them, so a null one throws before either runs;
 * kind 1 and any other kind skip a null supplier silently.
 */
package app.ui.common;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.functional.Supplier;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallbackAdapter implements ActivityResultCallback {
    public final int kind;
    public final Supplier onCancel;
    public final Supplier onSuccess;

    /**
     * The suppliers are called only for their side effects; whatever get() returns is dropped.
     */
    public ResultCallbackAdapter(int kind, Supplier onSuccess, Supplier onCancel) {
        this.kind = kind;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Supplier onCancel = this.onCancel;
        Supplier onSuccess = this.onSuccess;
        // Cast without a check, so this adapter must be registered for a contract that yields an
        // ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        // A result code of -1 is Activity.RESULT_OK
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
                // Example: a result code of 0, a cancel, or any other value such as 1 takes the
                // onCancel path.
                if (result.getResultCode() == -1) {
                    onSuccess.get();
                } else {
                    onCancel.get();
                }
                return;
            case 1:
                if (result.getResultCode() == -1) {
                    if (onSuccess != null) {
                        onSuccess.get();
                    }
                } else if (onCancel != null) {
                    onCancel.get();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
                if (result.getResultCode() == -1) {
                    onSuccess.get();
                } else {
                    onCancel.get();
                }
                return;
            default:
                if (result.getResultCode() == -1) {
                    if (onSuccess != null) {
                        onSuccess.get();
                    }
                } else if (onCancel != null) {
                    onCancel.get();
                }
                return;
        }
    }
}
