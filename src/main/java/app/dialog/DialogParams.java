package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The values an AlertDialogBuilder's callers set directly. The builder applies those that are set
 * when it creates the dialog.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnDismissListener onDismissListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
