/*
 * Keeps the Alexa linking state of a feeder. Status, URLs, unlink result and skill status are held
 * in LiveData, each reachable under two or three names. The screen that started linking and its
 * thing name are kept in the app's shared preferences. checkSkillStatus starts a one-minute wait
 * for the feeder's skill-enabled MQTT reply, with a timer and a subscription as two disposables;
 * clearAlexaState stops both and blanks the skill status and URLs. The getters are where screens
 * read the results that the callbacks handed to those subscriptions deliver.
 */
package net.rensatix.platform.viewmodels.selretra;

import kotlin.Lazy;

import app.prefs.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.devices.AlexaServiceHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import alexa.linking.ScreenSource;
import app.mivodex.DrsCallback;
import app.mivodex.MqttAlexaSkillHandler;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import app.mivodex.CompositeDisposableFactory;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsSmfDrsViewModel extends PsBaseViewModel {

    public final AlexaServiceHolder alexaRepository;

    /**
     * One object shared with lastScreen and returned by getAlexaSkillStatus.
     */
    public final MutableLiveData mutableLastScreen;

    public final MutableLiveData lastScreen;

    /**
     * Shared with status and returned by getDrsSettings.
     */
    public final MutableLiveData mutableStatus;

    public final MutableLiveData status;

    /**
     * Shared with error and returned by getDrsActionResult.
     */
    public final MutableLiveData mutableError;

    public final MutableLiveData error;

    /**
     * Shared with events and returned by getAlexaUrls.
     */
    public final MutableLiveData mutableEvents;

    public final MutableLiveData events;

    /**
     * Shared with navigation and returned by getDrsUpdateResult.
     */
    public final MutableLiveData mutableNavigation;

    public final MutableLiveData navigation;

    public final Lazy primaryDisposables;

    public final Lazy secondaryDisposables;

    /** The web page of the Alexa device settings that ActAlexaDeviceDiscovery loads. */
    public final MutableLiveData discoveryUrl = new MutableLiveData();

    /** Ends the wait for the skill-enabled MQTT reply; disposed when the reply comes first. */
    public Disposable timeoutDisposable = Disposable.empty();

    /** The subscription to the skill-enabled MQTT reply of the current wait. */
    private Disposable skillStatusDisposable = Disposable.empty();

    public PsSmfDrsViewModel(AlexaServiceHolder psAlexaRepository) {

        this.alexaRepository = psAlexaRepository;
        MutableLiveData selreTraDevicesList = new MutableLiveData();
        this.mutableLastScreen = selreTraDevicesList;
        this.lastScreen = selreTraDevicesList;
        new MutableLiveData();

        MutableLiveData alexaDrsStatus = new MutableLiveData();
        this.mutableStatus = alexaDrsStatus;
        this.status = alexaDrsStatus;

        MutableLiveData selreTraDrsError = new MutableLiveData();
        this.mutableError = selreTraDrsError;
        this.error = selreTraDrsError;

        MutableLiveData alexaDrsIntents = new MutableLiveData();
        this.mutableEvents = alexaDrsIntents;
        this.events = alexaDrsIntents;

        MutableLiveData alexaDrsNavigation = new MutableLiveData();
        this.mutableNavigation = alexaDrsNavigation;
        this.navigation = alexaDrsNavigation;

        // Each set is built on first use; primaryDisposables takes the factory's getSecondary
        // supplier, and secondaryDisposables takes getPrimary.
        this.primaryDisposables = kotlin.LazyKt.lazy(CompositeDisposableFactory.Companion.getSecondary());
        this.secondaryDisposables = kotlin.LazyKt.lazy(CompositeDisposableFactory.Companion.getPrimary());

    }

    public final CompositeDisposable getPrimaryDisposables() {
        // The first call builds the CompositeDisposable through the lazy, and later calls return
        // that same set.
        return (CompositeDisposable) this.primaryDisposables.getValue();
    }

    public final String getLastScreenSourceThingName() {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;

        String drsLastScreenSourceThingName;
        // A null store means the preferences were never set up, and Kotlin's
        // uninitialized-property exception is thrown; the throw null after it is never reached.
        if (sharedPreferences != null) {
            drsLastScreenSourceThingName = sharedPreferences.getString("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE_THINGNAME", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }

        // Null when no thing name was saved.
        return drsLastScreenSourceThingName;
    }

    public final void clearLastScreenSource() {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;

        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Both keys are removed in one edit; apply updates the in-memory values at once and writes
        // to disk in the background.
        editor.remove("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE");
        editor.remove("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE_THINGNAME");
        editor.apply();
    }

    /** The device's Alexa status: urls and link state, or the error of loading them. */
    public final MutableLiveData getDrsSettings() {
        return this.mutableStatus;
    }

    /** The Alexa app and login URLs asked for when linking starts. */
    public final MutableLiveData getAlexaUrls() {
        return this.mutableEvents;
    }

    /** The result of unlinking the account. */
    public final MutableLiveData getDrsUpdateResult() {
        return this.mutableNavigation;
    }

    /** Whether the Alexa skill was enabled: the MQTT reply, or false once the wait times out. */
    public final MutableLiveData getAlexaSkillStatus() {
        return this.mutableLastScreen;
    }

    public final MutableLiveData getDrsActionResult() {
        return this.mutableError;
    }

    public final Disposable getTimeoutDisposable() {
        return this.timeoutDisposable;
    }

    /**
     * Waits for the feeder's "alexa-skill-enabled" MQTT reply; without one within a minute, the
     * skill status becomes false.
     */
    public final void checkSkillStatus() {
        // The previous timer is disposed first so only one wait runs; after 60 seconds DrsCallback
        // 6 runs on the main thread, and DrsCallback 7 takes an error.
        this.timeoutDisposable.dispose();
        this.timeoutDisposable = Single.timer(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DrsCallback(this, 6), new DrsCallback(this, 7));
        // The old MQTT subscription is dropped as well, so a second call restarts both halves of
        // the wait.
        this.skillStatusDisposable.dispose();
        this.skillStatusDisposable = getMqttRepo().observeMessages(PsMqttMessageType.ALEXA_SKILL_ENABLED)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MqttAlexaSkillHandler(this), new DrsCallback(this, 8));
        // Only the MQTT subscription goes into disposables; the timer is reached only through
        // timeoutDisposable.
        this.disposables.add(this.skillStatusDisposable);
    }

    /** Stops a running wait and forgets the last skill status and URLs. */
    public final void clearAlexaState() {
        // Both halves of the wait are disposed before the values are blanked, so no late reply or
        // timeout can refill them.
        this.timeoutDisposable.dispose();
        this.skillStatusDisposable.dispose();
        this.mutableLastScreen.setValue(null);
        this.mutableEvents.setValue(null);
    }

    public final void discoverDevices(String url) {
        this.discoveryUrl.setValue(url);
    }

    /** The screen that started linking, kept until the link status screen opens. */
    public final ScreenSource getLastScreenSource() {
        // A missing key gives null, while a saved name that matches no ScreenSource constant makes
        // valueOf throw IllegalArgumentException.
        String name = AppPreferences.sharedPreferences.getString("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE", null);
        return name == null ? null : ScreenSource.valueOf(name);
    }

    public final void setLastScreenSource(String name) {
        // Stored as a plain string; only the name of a ScreenSource constant reads back through
        // getLastScreenSource without an exception.
        AppPreferences.sharedPreferences.edit().putString("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE", name).apply();
    }

    public final void setLastScreenSourceThingName(String thingName) {
        // Read by getLastScreenSourceThingName and removed together with the source by
        // clearLastScreenSource.
        AppPreferences.sharedPreferences.edit().putString("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE_THINGNAME", thingName).apply();
    }
}
