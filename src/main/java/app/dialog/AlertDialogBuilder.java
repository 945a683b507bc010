/*
 * Lets callers set dialog values as fields on params; create() copies them onto the AppCompat
 * builder, then builds.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's alert dialog builder, with the parameters that callers set as fields.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final DialogParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        // DialogParams gets the builder's own context, which is themed when a theme id was passed.
        params = new DialogParams(getContext());
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        params = new DialogParams(getContext());
    }

    @Override
    public AlertDialog create() {
        // A null field leaves any value that was set through the builder's own setters; a non-null
        // field overrides it.
        if (params.title != null) {
            setTitle(params.title);
        }
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.view != null) {
            setView(params.view);
        }
        if (params.negativeText != null) {
            setNegativeButton(params.negativeText, params.negativeListener);
        }
        if (params.onDismissListener != null) {
            setOnDismissListener(params.onDismissListener);
        }
        // Always applied, with a default of true, so a direct setCancelable(false) call is undone
        // unless params.cancelable is false.
        setCancelable(params.cancelable);
        return super.create();
    }
}
