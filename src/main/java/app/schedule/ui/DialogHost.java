/*
 * Holds an AlertDialog built from a builder that the subclass supplies. showDialog asks
 * createDialogBuilder for a builder, applies cancelability, creates the dialog, stores it in
 * dialog and adjusts its window. getDialog and dismiss read that stored dialog, so they throw
 * until showDialog has run, and each later call replaces the stored dialog.
 */
package app.schedule.ui;

import android.view.Window;

import app.dialog.ActionDialog2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DialogHost {
    public androidx.appcompat.app.AlertDialog dialog;

    public abstract androidx.appcompat.app.AlertDialog.Builder createDialogBuilder();

    /**
     * Throws the Kotlin uninitialized-property exception while dialog is null; the trailing throw
     * is never reached.
     */
    public final androidx.appcompat.app.AlertDialog getDialog() {
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public final void setCancelAction(kotlin.jvm.functions.Function0 function0) {
        ((ActionDialog2) this).createDialogBuilder().setOnCancelListener(new DialogCancelCallback(function0));
    }

    /**
     * The window background is removed. With fullWidth the window is match-parent wide (-1), wraps
     * its height (-2) and is centred (gravity 17).
     */
    public final androidx.appcompat.app.AlertDialog showDialog(boolean cancelable, boolean fullWidth) {
        androidx.appcompat.app.AlertDialog.Builder builder = createDialogBuilder();
        builder.setCancelable(cancelable);
        this.dialog = builder.create();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            if (fullWidth) {
                window.setLayout(-1, -2);
                window.setGravity(17);
                window.setFlags(768, 768);
            }
        }
        return getDialog();
    }

    /** showDialog under the names the LTE screens call it (build / createDialog). */
    public final androidx.appcompat.app.AlertDialog build(boolean cancelable, boolean fullWidth) {
        return showDialog(cancelable, fullWidth);
    }

    public final androidx.appcompat.app.AlertDialog createDialog(boolean cancelable, boolean fullWidth) {
        return showDialog(cancelable, fullWidth);
    }

    /** Closes the dialog that showDialog built. */
    public final void dismiss() {
        getDialog().dismiss();
    }
}
