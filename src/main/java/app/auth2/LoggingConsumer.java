/*
 * A Consumer with two behaviours chosen by kind. Kind 0 logs a Throwable locally and records it to
 * Crashlytics as non-fatal. Any other kind writes a String as the user's email into shared
 * preferences. LOG_ERRORS and SAVE_EMAIL are the two shared instances.
 */
package app.auth2;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.logging.Forest;
import app.prefs.AppPreferences;

import android.content.SharedPreferences;
import io.reactivex.rxjava3.functions.Consumer;

public final class LoggingConsumer implements Consumer {

    public static final LoggingConsumer LOG_ERRORS = new LoggingConsumer(0);
    public static final LoggingConsumer SAVE_EMAIL = new LoggingConsumer(1);
    /**
     * Only 0 selects error logging; every other value treats the item as an email String.
     */
    public final int kind;
    public LoggingConsumer(int kind) {
        this.kind = kind;
    }

    public final void accept(Object it) {
        switch (kind) {
            case 0 : {
                Throwable ex = (Throwable) it;
                Intrinsics.checkNotNullParameter(ex, "it");

                Forest.broadcaster.debugThrowable(ex);
                // Reported as a non-fatal crash; Crashlytics stamps it with this thread and the
                // time it is recorded.
                FirebaseCrashlytics.getInstance().recordException(ex);
                break;
            }
            default : {
                String email = (String) it;
                Intrinsics.checkNotNullParameter(email, "it");
                // AppPreferences must be initialised before this runs. Otherwise the consumer
                // throws, and inside doOnNext that throw becomes a stream error.
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }

                SharedPreferences.Editor editor = sharedPreferences.edit();
                Intrinsics.checkNotNull(editor);
                editor.putString("PREF_USER_EMAIL", email);
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously, so reads later in the process already see the email.
                editor.apply();
            }
        }
    }
}
