/*
 * Click listener that runs its action at most once per second, timed with
 * SystemClock.elapsedRealtime.
 */
package app.schedule.ui;

import android.os.SystemClock;
import android.view.View;

import app.functional.Supplier;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Starts at 0 and is set only when a click is accepted; for example, clicks at 5000, 5600 and
     * 6000 ms run, skip and run.
     */
    public long lastClickTime;
    public final Supplier action;

    public DebouncedClickListener(Supplier action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // ignore clicks within one second of the last accepted one
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
            return;
        }

        this.lastClickTime = SystemClock.elapsedRealtime();
        this.action.get2();
    }
}
