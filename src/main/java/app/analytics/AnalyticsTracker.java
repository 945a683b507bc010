/*
 * Static helpers that send each screen view or event to two places: the recorder in
 * PsApplication.analyticsRecorder, when it is set, and the analytics object from
 * AppServicesKt.getAnalytics. trackScreen first tags the caller's bundle with the device locale
 * and the screen name, so both places receive the same keys. Exceptions go only to Crashlytics.
 */
package app.analytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.di.AppServicesKt;
import app.schedule.ui.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;

public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static void trackScreen(Context context, String screen, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // This mutates the caller's bundle, and the keys must be added before the two sends below
        // so both copies of the event carry them.
        putLocale(context, bundle);
        bundle.putString("screen_name", screen);
        AnalyticsRecorder analyticsRecorder = PsApplication.analyticsRecorder;
        // With no recorder set, the screen view is still logged through getAnalytics; it is just
        // not stored locally.
        if (analyticsRecorder != null) {
            analyticsRecorder.record(screen, PsDataAnalyticType.SCREEN_NAME, bundle);
        }
        AppServicesKt.getAnalytics().logEvent("screen_view", bundle);
    }

    public static void trackScreenName(Context context, String screenName) {
        trackScreen(context, screenName, new Bundle());
    }

    public static void putLocale(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Takes the first locale of the configuration's list, so English in the US becomes "en-US"
        // through toLanguageTag; a null locale stores a null ps_locale.
        Locale locale = AppUtils.getLocaleListCompat(context.getResources().getConfiguration()).get(0);
        bundle.putString("ps_locale", locale != null ? locale.toLanguageTag() : null);
    }

    /**
     * Unlike trackScreen, this adds no ps_locale, so an event carries only the caller's keys.
     */
    public static void trackEvent(String eventName, Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        AnalyticsRecorder analyticsRecorder = PsApplication.analyticsRecorder;
        if (analyticsRecorder != null) {
            analyticsRecorder.record(eventName, PsDataAnalyticType.EVENT, bundle);
        }
        AppServicesKt.getAnalytics().logEvent(eventName, bundle);
    }

    public static void recordException(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Crashlytics captures the timestamp and thread on the calling thread before the work is
        // handed off, and queues storing the crash event on its own background worker.
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
