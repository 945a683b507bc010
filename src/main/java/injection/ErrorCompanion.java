package injection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base2.HiltBaseActivity;

/**
 * Injects an activity's fields as soon as its context is available (before onCreate runs), the
 * registration LteActivityBase makes for the LTE home (kind 20) and fence on/off (kind 21)
 * screens; the kind only tells the registering variants apart.
 */
public final class ErrorCompanion implements OnContextAvailableListener {
    public final HiltBaseActivity activity;
    public final int kind;

    public ErrorCompanion(HiltBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
