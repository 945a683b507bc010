package app.analytics;

import app.config.SettingsStore;
import app.crash.CrashEvent;
import app.crash.CrashHandler;
import app.crashreport.CrashReporter;
import app.di.AppServicesKt;
import app.schedule.ui.AppUtils;
import app.tasks.BackgroundTask;
import app.ui.widget.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;

/**
 * Each screen or event goes to the local recorder, when one is set, and to analytics().logEvent.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static void trackScreen(Context context, String screen, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The caller's bundle is modified: ps_locale and screen_name are added before either sink
        // sees it.
        putLocale(context, bundle);
        bundle.putString("screen_name", screen);
        AnalyticsRecorder analyticsRecorder = PsApplication.analyticsRecorder;
        // Without a recorder, the event is only logged through analytics().
        if (analyticsRecorder != null) {
            analyticsRecorder.record(screen, PsDataAnalyticType.SCREEN_NAME, bundle);
        }
        // Screen views are logged under the fixed name "screen_view", with the screen name carried
        // in the bundle.
        AppServicesKt.getAnalytics().logEvent("screen_view", bundle);
    }

    public static void trackScreenName(Context context, String screenName) {
        trackScreen(context, screenName, new Bundle());
    }

    public static void putLocale(Context context, Bundle bundle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Uses the first locale of the configuration. A null locale stores a null tag.
        Locale locale = AppUtils.getLocaleListCompat(context.getResources().getConfiguration()).a.get(0);
        bundle.putString("ps_locale", locale != null ? locale.toLanguageTag() : null);
    }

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
        CrashHandler crashHandler = CrashReporter.getInstance().core.handler;
        Thread currentThread = Thread.currentThread();
        // getClass() serves only as a null check here.
        crashHandler.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp and thread are captured on the calling thread before the work is handed
        // off.
        CrashEvent event = new CrashEvent(crashHandler, currentTimeMillis, throwable, currentThread);
        SettingsStore settingsStore = crashHandler.settingsStore;
        settingsStore.getClass();
        // Storing the crash event is queued through the settings store's runSerialized.
        settingsStore.runSerialized(new BackgroundTask(4, settingsStore, event));
    }
}
