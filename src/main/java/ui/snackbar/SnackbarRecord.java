/*
 * Holds a snackbar's duration and paused flag, with a weak reference so the record doesn't keep
 * its callback alive.
 */
package ui.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
	public final WeakReference<SnackbarCallback> contentRef;
	public int duration;
	public boolean paused;

	public SnackbarRecord(int duration, SnackbarCallback contentRef) {
		this.contentRef = new WeakReference<>(contentRef);
		this.duration = duration;
	}
}
