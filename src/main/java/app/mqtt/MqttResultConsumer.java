/*
 * Two shared consumers chosen by kind. ERROR_LOGGER (kind 0) logs a Throwable at debug level.
 * LOCALE_SAVER (any other kind) serialises a PsLocaleResponse with Gson and stores it under
 * PREF_LOCALE.
 */
package app.mqtt;

import android.content.SharedPreferences;
import io.reactivex.rxjava3.functions.Consumer;
import app.logging.Forest;
import app.prefs.AppPreferences;
import app.ui.widget.Checks;
import com.google.gson.GsonBuilder;
import net.rensatix.platform.data.models.rensatix.PsLocaleResponse;

public final class MqttResultConsumer implements Consumer {
    public static final MqttResultConsumer ERROR_LOGGER = new MqttResultConsumer(0);
    public static final MqttResultConsumer LOCALE_SAVER = new MqttResultConsumer(1);
    public final int kind;

    public MqttResultConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                Throwable e = (Throwable) obj;
                Forest.broadcaster.debugThrowable(e);
                return;
            }
            default: {
                PsLocaleResponse localeResponse = (PsLocaleResponse) obj;
                // Saves to the encrypted preferences when present, otherwise to the plain ones; if
                // both are null it fails through throwNotInitialized.
                SharedPreferences sharedPreferences = AppPreferences.encryptedPreferences;
                if (sharedPreferences == null) {
                    sharedPreferences = AppPreferences.sharedPreferences;
                    if (sharedPreferences == null) {
                        Checks.throwNotInitialized("sharedPreferences");
                        throw null;
                    }
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("PREF_LOCALE", new GsonBuilder().create().toJson(localeResponse));
                // apply() writes asynchronously, and a new Gson instance is built on each save.
                editor.apply();
                return;
            }
        }
    }
}
