/*
 * Adapts a Kotlin no-argument function to a dialog cancel listener: each cancel invokes the stored
 * action, after the Kotlin check rejects a null action.
 */
package app.schedule.ui;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelCallback implements DialogInterface.OnCancelListener {
    public final kotlin.jvm.functions.Function0 action;

    public DialogCancelCallback(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(this.action, "$func");
        this.action.invoke();
    }
}
