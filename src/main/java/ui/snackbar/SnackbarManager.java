package ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows one snackbar at a time: the current record is on screen, the next one waits until the
 * current one is dismissed. Records time out through the handler.
 */
public final class SnackbarManager {
	private static final int MSG_TIMEOUT = 0;
	private static final int SHORT_DURATION_MS = 1500;
	private static final int LONG_DURATION_MS = 2750;

	private static SnackbarManager instance;

	public final Object lock = new Object();
	public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
		if (message.what == MSG_TIMEOUT) {
			handleTimeout((SnackbarRecord) message.obj);
			return true;
		}
		return false;
	});
	public SnackbarRecord currentRecord;
	public SnackbarRecord nextRecord;

	public static SnackbarManager getInstance() {
		if (instance == null) {
			instance = new SnackbarManager();
		}
		return instance;
	}

	public void dismiss(SnackbarCallback callback, int event) {
		synchronized (lock) {
			if (isCurrent(callback)) {
				cancelSnackbarLocked(currentRecord, event);
			} else if (nextRecord != null && nextRecord.contentRef.get() == callback) {
				cancelSnackbarLocked(nextRecord, event);
			}
		}
	}

	/** The current snackbar is off the screen: the next one, if any, is shown. */
	public void onDismissed(SnackbarCallback callback) {
		synchronized (lock) {
			if (isCurrent(callback)) {
				currentRecord = null;
				if (nextRecord != null) {
					showNextSnackbarLocked();
				}
			}
		}
	}

	/** The current snackbar is on the screen: its timeout starts. */
	public void onShown(SnackbarCallback callback) {
		synchronized (lock) {
			if (isCurrent(callback)) {
				scheduleTimeoutLocked(currentRecord);
			}
		}
	}

	public boolean isCurrent(SnackbarCallback callback) {
		return currentRecord != null && callback != null && currentRecord.contentRef.get() == callback;
	}

	public void showNextSnackbarLocked() {
		if (nextRecord != null) {
			currentRecord = nextRecord;
			nextRecord = null;
			SnackbarCallback callback = currentRecord.contentRef.get();
			if (callback != null) {
				callback.show();
			} else {
				// The snackbar is gone; nothing to show
				currentRecord = null;
			}
		}
	}

	public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
		SnackbarCallback callback = record.contentRef.get();
		if (callback != null) {
			handler.removeCallbacksAndMessages(record);
			callback.dismiss(event);
			return true;
		}
		return false;
	}

	/** -2 never times out, -1 is short, 0 long, a positive duration is in milliseconds. */
	public void scheduleTimeoutLocked(SnackbarRecord record) {
		if (record.duration == -2) {
			return;
		}
		int durationMs = LONG_DURATION_MS;
		if (record.duration > 0) {
			durationMs = record.duration;
		} else if (record.duration == -1) {
			durationMs = SHORT_DURATION_MS;
		}
		handler.removeCallbacksAndMessages(record);
		handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), durationMs);
	}

	private void handleTimeout(SnackbarRecord record) {
		synchronized (lock) {
			if (currentRecord == record || nextRecord == record) {
				cancelSnackbarLocked(record, 2);
			}
		}
	}
}
