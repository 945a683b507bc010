package app.rx;

import android.content.SharedPreferences;

import app.errors.DeviceUuidMissingException;
import app.prefs.AppPreferences;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Emits the stored device UUID once the app has one (the MQTT client id needs it), then completes;
 * before that it fails with DeviceUuidMissingException, which the MQTT service retries on. The kind
 * is the one PsMqttService's connect chain builds (8).
 */
public final class DeferredSource implements ObservableOnSubscribe<String> {
    public final int kind;

    public DeferredSource(int kind) {
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        String deviceUuid = preferences != null ? preferences.getString("PREF_DEVICE_UUID", null) : null;
        if (deviceUuid == null) {
            emitter.tryOnError(new DeviceUuidMissingException());
        } else {
            emitter.onNext(deviceUuid);
            emitter.onComplete();
        }
    }
}
