package app.schedule.ui;

import android.content.DialogInterface;

/**
 * Adapts a no-argument action to a dialog cancel listener. The dialog passed in is ignored.
 */
public final class DialogCancelCallback implements DialogInterface.OnCancelListener {
    public final M6.a_2 action;

    public DialogCancelCallback(M6.a_2 action) {
        this.action = action;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        N3.q_2.l(this.action, "$func");
        this.action.a();
    }
}
