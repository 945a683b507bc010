/*
 * Cancels the activity's progress dialog when a view is clicked, but only if the listener was
 * built as cancelable.
 */
package app.base2;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialogClickListener implements View.OnClickListener
{
	public final boolean cancelable;
	public final BaseMqttActivity activity;

	public ProgressDialogClickListener(final boolean cancelable, final BaseMqttActivity activity)
	{
		this.cancelable = cancelable;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intrinsics.checkNotNullParameter(this.activity, "this$0");
		// A click while the activity is finishing, or when not cancelable, is ignored; the dialog
		// must also exist and be showing.
		if (this.cancelable && !this.activity.isFinishing())
		{
			if ((this.activity.progressDialog != null) && this.activity.progressDialog.isShowing())
			{
                Dialog progressDialog = this.activity.progressDialog;
				if (progressDialog == null)
				{
					Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
					throw null;
				}
				progressDialog.cancel();
			}
		}
	}
}
