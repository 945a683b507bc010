package app.auth2;

import N3.q_2;

import app.config.SettingsStore;
import crash.CrashReporter;
import crashcore.ErrorReporter;
import crashcore.UncaughtExceptionTask;
import app.prefs.AppPreferences;
import app.tasks.BackgroundTask;

import android.content.SharedPreferences;

/**
 * Two shared instances: LOG_ERRORS logs and reports a Throwable, and SAVE_EMAIL stores an emitted
 * email string.
 */
public final class LoggingConsumer implements Z5.g_2 {

    public static final LoggingConsumer LOG_ERRORS = new LoggingConsumer(0);
    public static final LoggingConsumer SAVE_EMAIL = new LoggingConsumer(1);
    public final int kind;
    public LoggingConsumer(int kind) {
        this.kind = kind;
    }

    public final void accept(Object it) {
        switch (kind) {
            case 0 : {
                Throwable ex = (Throwable) it;
                q_2.l(ex, "it");

                Zc.c_2.a.d(ex);
                ErrorReporter errorReporter = CrashReporter.getInstance().core.exceptionHandler;
                Thread currentThread = Thread.currentThread();
                // getClass() here only forces a NullPointerException if the reporter is null.
                errorReporter.getClass();
                // The report carries the time this consumer ran, not when the error first
                // occurred.
                long crashTime = System.currentTimeMillis();

                UncaughtExceptionTask task = new UncaughtExceptionTask(errorReporter, crashTime, ex, currentThread);
                SettingsStore store = errorReporter.settingsStore;
                store.getClass();
                // The report task is handed to the settings store rather than run directly on this
                // thread.
                store.runSerialized(new BackgroundTask(4, store, task));
                break;
            }
            default : {
                String email = (String) it;
                q_2.l(email, "it");
                SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
                // Unset preferences always end in an exception here.
                if (sharedPreferences == null) {
                    q_2.T("sharedPreferences");
                    throw null;
                }

                SharedPreferences.Editor editor = sharedPreferences.edit();
                q_2.i(editor);
                editor.putString("PREF_USER_EMAIL", email);
                editor.apply();
            }
        }
    }
}
