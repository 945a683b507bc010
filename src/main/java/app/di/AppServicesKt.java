/*
 * Gives static access to app-wide objects held on PsApplication: the application Context of its
 * instance, and two values read from its lazy holders with a cast. getAppContext throws an
 * UninitializedPropertyAccessException instead of returning null when no instance is set.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ids.TestMode;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.auth2.CognitoSessionManager;

import net.rensatix.platform.application.PsApplication;

public final class AppServicesKt {
    public static Context getAppContext() {
        // Test mode only changes which property that exception names.
        if (PsApplication.instance == null && TestMode.enabled.get()) {
            Intrinsics.throwUninitializedPropertyAccessException("testInstance");
            throw null;
        }
        if (PsApplication.instance != null) {
            Context applicationContext = PsApplication.instance.getApplicationContext();
            Intrinsics.checkNotNull(applicationContext);
            return applicationContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    public static FirebaseAnalytics getAnalytics() {
        return (FirebaseAnalytics) PsApplication.secondaryLazy.getValue();
    }

    public static CognitoSessionManager getCognitoSession() {
        return (CognitoSessionManager) PsApplication.primaryLazy.getValue();
    }
}
