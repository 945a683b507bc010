package app.schedule.ui;

import android.view.Window;

import app.dialog.ActionDialog2;

public abstract class DialogHost {
    public f.n_2 dialog;

    public abstract f.m_2 createDialogBuilder();

    /**
     * Until showDialog assigns the dialog, this path never returns a dialog.
     */
    public final f.n_2 getDialog() {
        f.n_2 dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        N3.q_2.T("dialog");
        throw null;
    }

    /**
     * Casts this to ActionDialog2, so any other subclass gets a ClassCastException.
     */
    public final void setCancelAction(M6.a_2 function0) {
        ((ActionDialog2) this).builder.a.n = new DialogCancelCallback(function0);
    }

    /**
     * Each call builds a new dialog and replaces the stored one. The window background is cleared
     * only when a window exists, and the layout flags apply only to full-width dialogs.
     */
    public final f.n_2 showDialog(boolean cancelable, boolean fullWidth) {
        f.m_2 builder = createDialogBuilder();
        builder.a.m = cancelable;
        this.dialog = builder.a();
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
}
