package helpers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;

/**
 * Activity helpers called in Kotlin's default-argument form (trailing mask and marker): the
 * screen's container that closes the keyboard, and the screen-view analytics event.
 */
public final class ActivityHelpers {
    private ActivityHelpers() {
    }

    /** Touches on the container that no field takes go to callback; nothing when the layout has none. */
    public static void setupContainer(Activity activity, int containerId, View.OnTouchListener callback,
                                      Object unused1, Object unused2, Object unused3, int mask, Object marker) {
        View container = activity.findViewById(containerId);
        if (container != null) {
            container.setOnTouchListener(callback);
        }
    }

    /** Logs the screen view of screenName; params may be null (mask bit 2 = none given). */
    public static void logScreen(Activity activity, String screenName, Bundle params, int mask, Object marker) {
        AnalyticsTracker.trackScreen(activity, screenName, params != null ? params : new Bundle());
    }
}
