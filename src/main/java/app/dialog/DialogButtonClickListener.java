/*
 * Click listener that dismisses the host dialog and then invokes one stored callback. Its two
 * constructors take either a FenceActionFunction or a plain Function0 and store either one in the
 * same Function0 field. Variant 0 labels the callback "$onDismiss" and any other value labels it
 * "$onGoToSettings"; the behaviour is the same.
 */
package app.dialog;

import android.view.View;

import app.fence2.FenceActionFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener
{
    public final int variant;
    public final MultiVariantDialog host;
    public final Function0 action;

    public DialogButtonClickListener(MultiVariantDialog dialog, FenceActionFunction lambda, int variant) {
        this.variant = variant;
        host = dialog;
        action = lambda;
    }

    /** The same listener for a plain Kotlin () -> Unit action (the fence screen's exit dialog). */
    public DialogButtonClickListener(MultiVariantDialog dialog, Function0 lambda, int variant) {
        this.variant = variant;
        host = dialog;
        action = lambda;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run dismiss and then invoke. The variant changes only the parameter name
        // reported if a field is null.
        switch (this.variant) { case 0:
        {
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(action, "$onDismiss");
            host.getDialog().dismiss();
            action.invoke();
            return;
        }
        default:
        {
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(action, "$onGoToSettings");
            host.getDialog().dismiss();
            action.invoke();
            return;
        }
        }
    }
}
