/*
 * Dialog button listener that closes the terms activity it was built with; both branches call
 * finish(), whatever button index arrives.
 */
package app.authentication;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.views.authentication.ActTermsAndConditions;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final ActTermsAndConditions activity;
    /**
     * Only picks the switch branch; since every branch behaves alike, any int gives the same
     * result.
     */
    public final int kind;

    public FinishOnClickListener(ActTermsAndConditions actTermsAndConditions, int i) {
        this.kind = i;
        this.activity = actTermsAndConditions;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        ActTermsAndConditions actTermsAndConditions = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(actTermsAndConditions, "this$0");
                actTermsAndConditions.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(actTermsAndConditions, "this$0");
                actTermsAndConditions.finish();
                return;
        }
    }
}
