package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.debug.mqtt.DebugActivityBase;

/**
 * Injects a debug activity's fields as soon as its context is available (before onCreate runs);
 * the kind only tells the registering variants apart.
 */
public final class ErrorCompanion implements OnContextAvailableListener {
    public final DebugActivityBase activity;
    public final int kind;

    public ErrorCompanion(DebugActivityBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
