package app.base2;

import android.content.DialogInterface;

/**
 * All index values behave the same: the clicked position `which` is passed to handleClick.
 */
public final class HandleClickListener implements DialogInterface.OnClickListener
{
	public final int index;
	public final M6.l_2 handleClick;

	public HandleClickListener(final int index, M6.l_2 handleClick)
	{
		this.index = index;
		this.handleClick = handleClick;
	}

	@Override
	public final void onClick(DialogInterface dialog, final int which)
	{
		int index = this.index;
        M6.l_2 handleClick = this.handleClick;
		switch (index)
		{
			case 0 ->
			{
				N3.q_2.l(handleClick, "$handleClick");
				// `which` is the position or button constant supplied by the dialog, passed
				// through unchanged.
				handleClick.invoke(which);
			}
			case 1 ->
			{
				N3.q_2.l(handleClick, "$handleClick");
				handleClick.invoke(which);
			}
			default ->
			{
				N3.q_2.l(handleClick, "$handleClick");
				handleClick.invoke(which);
			}
		}
	}
}
