/*
 * Handles the two buttons of a dialog raised by the fence-name screen. Action 0 saves a name
 * through the fragment's view model, and any other action puts focus back on the name field. Both
 * close the dialog afterwards.
 */
package app.zallelia.onboarding;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class GpsbDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FenceNameFragment fragment;

    public GpsbDialogClickListener(FenceNameFragment fenceNameFragment, int i) {
        this.action = i;
        this.fragment = fenceNameFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                FenceNameFragment fenceNameFragment = this.fragment;
                Intrinsics.checkNotNullParameter(fenceNameFragment, "this$0");
                FenceNameFragment.Companion.getClass();
                // Saves the value from getThingNameArg rather than reading the edit field's text
                // here.
                fenceNameFragment.getViewModel().saveName(fenceNameFragment.getThingNameArg());
                dialogInterface.dismiss();
                return;
            default:
                FenceNameFragment fenceNameFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fenceNameFragment2, "this$0");
                FenceNameFragment.Companion.getClass();
                // Focus is requested before the dismiss, so the field is ready for editing when
                // the dialog closes.
                fenceNameFragment2.getBinding().etFenceName.requestFocus();
                dialogInterface.dismiss();
                return;
        }
    }
}
