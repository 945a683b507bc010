/*
 * Handles a button click on a dialog owned by a BaseMqttActivity, with the action fixed when the
 * listener is built. Action 0 passes the activity to w_2.s, action 1 cancels the activity's
 * alertDialog, and any other value opens the system settings screen.
 */
package app.base2;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.crypto.tink.internal.w_2;
import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener
{
	/**
	 * Selects the branch in onClick; the clicked button's which id plays no part.
	 */
	public final int buttonAction;
	public final BaseMqttActivity activity;

	public AlertDialogClickListener(final BaseMqttActivity activity, int buttonAction)
	{
		this.buttonAction = buttonAction;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, final int which)
	{
		int buttonAction = this.buttonAction;
		BaseMqttActivity activity = this.activity;
		switch (buttonAction)
		{
			case 0:
				Intrinsics.checkNotNullParameter(activity, "this$0");
                w_2.s(activity);
				break;
			case 1:
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// Cancels only while the activity is not finishing and the dialog exists and is
				// showing; otherwise the click does nothing.
				if (!activity.isFinishing() && (activity.alertDialog != null) && activity.alertDialog.isShowing())
				{
					if (activity.alertDialog == null)
					{
						Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
						throw null;
					}
					else
					{
                        activity.alertDialog.cancel();
						break;
					}
				}
				break;
			default:
				Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent("android.settings.SETTINGS"));
				break;
		}
	}
}
