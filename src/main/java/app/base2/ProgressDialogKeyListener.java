/*
 * Handles keys on the activity's progress dialog, letting the back key cancel it only when the
 * listener was built as cancelable.
 */
package app.base2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogKeyListener implements DialogInterface.OnKeyListener
{
	public final boolean cancelable;
	public final BaseMqttActivity activity;

	public ProgressDialogKeyListener(final boolean cancelable, final BaseMqttActivity activity)
	{
		this.cancelable = cancelable;
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, final int keyCode, final KeyEvent event)
	{
		Intrinsics.checkNotNullParameter(this.activity, "this$0");
		if ((keyCode == KeyEvent.KEYCODE_BACK) && this.cancelable && !this.activity.isFinishing())
		{
			if ((this.activity.progressDialog != null) && this.activity.progressDialog.isShowing())
			{
				Dialog progressDialog = this.activity.progressDialog;
				if (progressDialog == null)
				{
					Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
					throw null;
				}
				if (progressDialog.isShowing())
				{
					this.activity.progressDialog.cancel();
				}
			}
		}
		// Every key is consumed, so with cancelable false the back key leaves the dialog open
		// instead of falling through to the default dismissal.
		return true;
	}
}
