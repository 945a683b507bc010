package app.push;

import app.prefs.AppPreferences;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The push-token upload succeeded (kind 6, NotificationTokenHandler): the locale it was sent with is
 * kept as PREF_DEVICE_LOCALE (the dashboard uploads again when the device locale changes) and the
 * token no longer waits to be sent.
 */
public final class TokenResultConsumer implements Consumer<Object> {
    public final int kind;
    public final String locale;

    public TokenResultConsumer(int kind, String locale) {
        this.kind = kind;
        this.locale = locale;
    }

    @Override
    public void accept(Object response) {
        AppPreferences.sharedPreferences.edit().putString("PREF_DEVICE_LOCALE", locale).apply();
        AppPreferences.setTokenSent(false);
    }
}
