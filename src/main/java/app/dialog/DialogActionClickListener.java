/*
 * Click listener that dismisses the host MultiVariantDialog and then runs its stored callback. The
 * variant only picks the name used in the null-check message: 0 gives "$onDismiss", 1 gives
 * "$onEditFence", and any other value gives "$onBuildAnyway". Every branch dismisses and then
 * invokes in the same way.
 */
package app.dialog;

import android.view.View;

import app.fence2.FenceActionFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener
{
    public final int variant;
    public final MultiVariantDialog host;
    public final Function0 action;

    public DialogActionClickListener(MultiVariantDialog dialog, FenceActionFunction lambda, int variant) {
        this.variant = variant;
        host = dialog;
        action = lambda;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the callback is invoked, so the callback runs after the
        // dismiss request has been made.
        switch (this.variant) { case 0: {
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(action, "$onDismiss");
            host.getDialog().dismiss();
            action.invoke();
            return;
        }
        case 1: {
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(action, "$onEditFence");
            host.getDialog().dismiss();
            action.invoke();
            return;
        }
        default: {
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(action, "$onBuildAnyway");
            host.getDialog().dismiss();
            action.invoke();
            return;
        }
        }
    }
}
