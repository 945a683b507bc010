/*
 * Dismiss listener whose dismissCode picks what happens to the owning fragment when a dialog
 * closes. Code 0 clears the owner's dialog-shown flag. Codes 1 and 2 post CorrectionType.CLOSED to
 * the view model's uiEvent of ChangeCorrectionFragment or ChangeCorrectionFragment2. Any other
 * code treats the owner as an LteSelectCollarsFragment and sends a back press.
 */
package app.base2;

import android.content.DialogInterface;

import app.callbacks3.CorrectionType;

import app.zallelia.ChangeCorrectionFragment;
import app.zallelia.ChangeCorrectionFragment2;

import app.lte.dashboard.LteSelectCollarsFragment;

import kotlin.jvm.internal.Intrinsics;

import collar.support.SimpleState;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Any value other than 0, 1 or 2 takes the default branch, which requires owner to be an
     * LteSelectCollarsFragment.
     */
    public final int dismissCode;
    public final BaseFragment owner;

    public DialogDismissListener(BaseFragment owner, int dismissCode) {
        this.dismissCode = dismissCode;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        CorrectionType closedState = CorrectionType.CLOSED;
        BaseFragment owner = this.owner;
        switch (this.dismissCode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.setDialogShown(false);
                return;
            case 1:
                {
                    // The cast throws ClassCastException unless owner is a
                    // ChangeCorrectionFragment; code 2 has the same rule for
                    // ChangeCorrectionFragment2.
                    ChangeCorrectionFragment fragment = (ChangeCorrectionFragment) owner;
                    ChangeCorrectionFragment.Companion companion = ChangeCorrectionFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The same CLOSED value is posted for both correction fragments.
                    fragment.getViewModel().uiEvent.setValue(closedState);
                    return;
                }
            case 2:
                {
                    ChangeCorrectionFragment2 fragment = (ChangeCorrectionFragment2) owner;
                    ChangeCorrectionFragment2.Companion companion = ChangeCorrectionFragment2.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.getViewModel().uiEvent.setValue(closedState);
                    return;
                }
            default:
                {
                    LteSelectCollarsFragment fragment = (LteSelectCollarsFragment) owner;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    LteSelectCollarsFragment.Companion companion = LteSelectCollarsFragment.Companion;
                    // Closes the screen, as DialogActionListener code 6 does for this fragment.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
        }
    }
}
