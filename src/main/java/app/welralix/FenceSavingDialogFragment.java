/*
 * Shows a bottom sheet holding the loading layout, stretched to fill the window, and ends the
 * hosting activity when the sheet is dismissed. The dialog is built and styled in onCreateDialog,
 * its content comes from onCreateView, and onStart resizes the window once the dialog exists.
 */
package app.welralix;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.fence2.BottomSheetShowListener;
import app.util3.ViewExtensions;

import net.rensatix.platform.R;

public final class FenceSavingDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(2));
        // The cast relies on the superclass returning a BottomSheetDialog.
        ViewExtensions.applyDialogBackground(this, (BottomSheetDialog) dialog);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_dialog_loading, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Activity activity = getActivity();
        if (activity != null) {
            // Closing the sheet closes the whole screen; when the fragment is no longer attached
            // there is no activity and nothing is finished.
            activity.finish();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                window.setLayout(-1, -1);
            }
        }
    }
}
