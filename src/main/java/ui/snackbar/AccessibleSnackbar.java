/*
 * Wraps a base snackbar so that its display time follows the system accessibility settings, then
 * hands that time to the shared SnackbarManager. updateTimeout first works out the adjusted
 * duration from duration and hasAction. Then, holding manager.lock, it either reschedules the
 * record already showing for this snackbar or makes it the next record and asks the manager to
 * replace the current one.
 */
package ui.snackbar;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

import net.rensatix.platform.R;

public final class AccessibleSnackbar extends BaseSnackbar {
	public final AccessibilityManager accessibilityManager;
	public boolean hasAction;

	public static final int[] THEME_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

	public AccessibleSnackbar(
			Context context, ViewGroup parent, SnackbarContentLayout contentViewCallback, SnackbarContentLayout content) {
		super(context, parent, contentViewCallback, content);

		accessibilityManager =
				(AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
	}

	public final void updateTimeout() {
		SnackbarManager manager = SnackbarManager.getInstance();

		// -2 is the indefinite duration
		int accessTimeout = duration;
		if (duration != -2) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// From API 29 the system returns the user's preferred timeout for content flagged
				// as text and icons, plus controls when hasAction is set.
				accessTimeout = accessibilityManager.getRecommendedTimeoutMillis(
						duration,
						(hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
								| AccessibilityManager.FLAG_CONTENT_ICONS
								| AccessibilityManager.FLAG_CONTENT_TEXT);
			}

			// Before API 29, keep a snackbar with an action open while touch exploration is on.
			else if (hasAction && accessibilityManager.isTouchExplorationEnabled()) {
				accessTimeout = -2;
			}
		}

		SnackbarCallback snackbarCallback = contentViewCallback;
		synchronized (manager.lock) {
			// When this snackbar is already showing, only the record's duration changes, and its
			// queued handler messages are removed before a new timeout is scheduled, so no old
			// timeout fires.
			if (manager.isCurrent(snackbarCallback)) {
				SnackbarRecord r = manager.currentRecord;
				r.duration = accessTimeout;

				manager.handler.removeCallbacksAndMessages(r);
				manager.scheduleTimeoutLocked(manager.currentRecord);
				return;
			}

			// A fresh record is built unless the next record already refers to this same callback,
			// and a null callback always gets a fresh one.
			if (manager.nextRecord == null
					|| snackbarCallback == null
					|| manager.nextRecord.contentRef.get() != snackbarCallback) {
				manager.nextRecord = new SnackbarRecord(accessTimeout, snackbarCallback);
			} else {
				manager.nextRecord.duration = accessTimeout;
			}

			// With no current record, or when cancelling it returns false, the current slot is
			// cleared and the next record is shown at once.
			if (manager.currentRecord == null || !manager.cancelSnackbarLocked(manager.currentRecord, 4)) {
				manager.currentRecord = null;
				manager.showNextSnackbarLocked();
			}
		}
	}
}
