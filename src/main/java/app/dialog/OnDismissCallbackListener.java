/*
 * Dismiss listener that runs a stored callback whenever its dialog is dismissed, whatever the
 * cause. Two constructors accept either a FenceActionFunction or a plain Function0. All three
 * variant branches check the same name and invoke the action the same way.
 */
package app.dialog;

import android.content.DialogInterface;

import app.fence2.FenceActionFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OnDismissCallbackListener implements DialogInterface.OnDismissListener
{
    public final int variant;
    public final Function0 action;

    public OnDismissCallbackListener(FenceActionFunction lambda, int variant) {
        this.variant = variant;
        action = lambda;
    }

    /** The same listener for a plain Kotlin () -> Unit action. */
    public OnDismissCallbackListener(Function0 lambda, int variant) {
        this.variant = variant;
        action = lambda;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Unlike the click listeners, nothing is dismissed here, because this runs after the
        // dialog has already been dismissed.
        switch (variant) { case 0: {
            Intrinsics.checkNotNullParameter(action, "$onDismiss");
            action.invoke();
            return;
        }
        case 1: {
            Intrinsics.checkNotNullParameter(action, "$onDismiss");
            action.invoke();
            return;
        }
        default: {
            Intrinsics.checkNotNullParameter(action, "$onDismiss");
            action.invoke();
            return;
        }
        }
    }
}
