/*
 * Intercepts key presses on a dialog hosted by a BaseDialogFragment and routes the back key to the
 * fragment's dismissDialog while the stored dialog is showing.
 */
package app.base2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener
{
	public final Dialog dialog;
	public final BaseDialogFragment host;

	public DialogKeyListener(Dialog dialog, final BaseDialogFragment baseDialogFragment)
	{
        this.dialog = dialog;
		this.host = baseDialogFragment;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, final int keyCode, KeyEvent event)
	{
		int i = BaseDialogFragment.DEFAULT_STYLE;
		Intrinsics.checkNotNullParameter(this.dialog, "$this_apply");
		Intrinsics.checkNotNullParameter(this.host, "this$0");
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.dialog.isShowing())
		{
			this.host.dismissDialog(this.host);
		}
		// Every key counts as handled, so the dialog's default back handling never runs.
		return true;
	}
}
