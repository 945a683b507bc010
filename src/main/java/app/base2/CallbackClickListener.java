/*
 * Dialog button listener that runs a stored Supplier, with actionCode choosing whether the dialog
 * is dismissed and in what order. Code 0 invokes and then dismisses. Code 1 only invokes and skips
 * a null callback. Code 2 and any other code dismiss first and then invoke.
 */
package app.base2;

import android.content.DialogInterface;

import app.functional.Supplier;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int actionCode;
    public final Supplier callback;

    public CallbackClickListener(Supplier callback, int actionCode) {
        this.actionCode = actionCode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Supplier callback = this.callback;
        switch (this.actionCode) {
            case 0:
                // In every branch except code 1, a null callback fails here with a
                // NullPointerException before anything runs.
                Intrinsics.checkNotNullParameter(callback, "$onDismiss");
                callback.invoke();
                dialog.dismiss();
                return;
            case 1:
                if (callback != null) {
                    callback.invoke();
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(callback, "$onClickOk");
                dialog.dismiss();
                callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$onClickOk");
                dialog.dismiss();
                callback.invoke();
                return;
        }
    }
}
