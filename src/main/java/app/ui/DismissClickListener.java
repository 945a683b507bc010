/*
 * Dialog button handler that acts only when requireAuthentication is true and does nothing
 * otherwise. For classId 0, 1 and any value other than 2, it finishes the target activity. For 2,
 * it sends a back press through the LteCollarDetailsFragment's activity dispatcher.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.fragments.ToolbarBaseActivity;
import app.ui.lte.LteCollarDetailsFragment;

import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final boolean requireAuthentication;
    /**
     * Its runtime type must match the cast for classId (BaseNavActivity, ToolbarBaseActivity,
     * LteCollarDetailsFragment or ActScfRemindersEdit); otherwise onClick throws
     * ClassCastException.
     */
    public final Object target;

    public DismissClickListener(int i, Object obj, boolean z) {
        this.classId = i;
        this.requireAuthentication = z;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.classId;
        boolean z = this.requireAuthentication;
        Object obj = this.target;
        switch (i2) {
            case 0: {
                Activity activity = (BaseNavActivity) obj;
                if (z) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                Activity activity = (ToolbarBaseActivity) obj;
                if (z) {
                    activity.finish();
                }
                return;
            }
            case 2: {
                Fragment fragment = (LteCollarDetailsFragment) obj;
                if (z) {
                    // Sending the press through the dispatcher lets any registered back callbacks
                    // handle it, instead of finishing the activity directly.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            default: {
                Activity activity = (ActScfRemindersEdit) obj;
                if (z) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
