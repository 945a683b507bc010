package net.rensatix.platform.viewmodels.selretra;

import kotlin.Lazy;

import app.prefs.AppPreferences;

import N3.q_2;

import app.devices.AlexaServiceHolder;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import app.mivodex.CompositeDisposableFactory;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * View-model for the Smart Feed DRS screens, backed by the Alexa repository. Each mutableX / X
 * pair shares one LiveData instance.
 */
public final class PsSmfDrsViewModel extends PsBaseViewModel {

    public final AlexaServiceHolder alexaRepository;

    public final MutableLiveData mutableLastScreen;

    public final MutableLiveData lastScreen;

    public final MutableLiveData mutableStatus;

    public final MutableLiveData status;

    public final MutableLiveData mutableError;

    public final MutableLiveData error;

    public final MutableLiveData mutableEvents;

    public final MutableLiveData events;

    public final MutableLiveData mutableNavigation;

    public final MutableLiveData navigation;

    public final Lazy primaryDisposables;

    public final Lazy secondaryDisposables;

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

        this.primaryDisposables = kotlin.LazyKt.lazy(CompositeDisposableFactory.secondary);
        this.secondaryDisposables = kotlin.LazyKt.lazy(CompositeDisposableFactory.primary);

    }

    public final CompositeDisposable getPrimaryDisposables() {
        return (CompositeDisposable) this.primaryDisposables.getValue();
    }

    /**
     * Returns null when no thing name is stored. AppPreferences.sharedPreferences must already be
     * set. Otherwise this method ends in an exception instead of returning.
     */
    public static String getLastScreenSourceThingName() {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;

        String drsLastScreenSourceThingName;
        if (sharedPreferences != null) {
            drsLastScreenSourceThingName = sharedPreferences.getString("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE_THINGNAME", null);
        } else {
            q_2.T("sharedPreferences");
            throw null;
        }

        return drsLastScreenSourceThingName;
    }

    /**
     * Removes the last-screen source and its thing name in one edit, so one is never left without
     * the other. apply commits the change in memory right away and writes to disk in the
     * background.
     */
    public static void clearLastScreenSource() {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;

        if (sharedPreferences == null) {
            q_2.T("sharedPreferences");
            throw null;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE");
        editor.remove("PREF_SMF_AWS_DRS_LAST_SCREEN_SOURCE_THINGNAME");
        editor.apply();
    }
}
