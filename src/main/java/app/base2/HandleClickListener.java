/*
 * Adapts a Kotlin function to a dialog button listener, handing it the clicked dialog.
 */
package app.base2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * All index values behave the same: the dialog whose button was clicked is passed to handleClick.
 */
public final class HandleClickListener implements DialogInterface.OnClickListener
{
	public final int index;
	/**
	 * Checked for null only at click time, so a null function fails with NullPointerException on
	 * the first click rather than at construction.
	 */
	public final Function1 handleClick;

	public HandleClickListener(final int index, Function1 handleClick)
	{
		this.index = index;
		this.handleClick = handleClick;
	}

	/**
	 * The which button id is not passed on, so handleClick cannot tell which button fired.
	 */
	@Override
	public final void onClick(DialogInterface dialog, final int which)
	{
		int index = this.index;
        Function1 handleClick = this.handleClick;
		switch (index)
		{
			case 0 ->
			{
				Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
				handleClick.invoke(dialog);
			}
			case 1 ->
			{
				Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
				handleClick.invoke(dialog);
			}
			default ->
			{
				Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
				handleClick.invoke(dialog);
			}
		}
	}
}
