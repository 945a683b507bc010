/*
 * Click listener that dismisses the host dialog and then invokes its callback. Both switch
 * branches are identical, even down to the "$onDismiss" label, so the variant value does not
 * change what a click does.
 */
package app.dialog;

import android.view.View;

import app.fence2.FenceActionFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int variant;
    public final MultiVariantDialog host;
    public final Function0 action;

    public DismissOnClickListener(MultiVariantDialog dialog, FenceActionFunction lambda, int variant) {
        this.variant = variant;
        this.host = dialog;
        this.action = lambda;
    }

    @Override
    public final void onClick(View view) {
        // Any variant other than 0 takes the default branch, which repeats case 0 exactly.
        switch (this.variant) { case 0: {
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(action, "$onDismiss");
            host.getDialog().dismiss();
            action.invoke();
            return;
        }
            default: {
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(action, "$onDismiss");
            host.getDialog().dismiss();
            action.invoke();
            return;
        }
        }
    }
}
