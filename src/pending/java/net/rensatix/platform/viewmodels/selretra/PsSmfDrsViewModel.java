package net.rensatix.platform.viewmodels.selretra;

import A6.l_2;

import prefs.AppPreferences;

import N3.q_2;

import app.devices.AlexaServiceHolder;

import W5.b_2;

import android.content.SharedPreferences;

import androidx.lifecycle.V_2;

import app.mivodex.CompositeDisposableFactory;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * View-model for the Smart Feed DRS screens, backed by the Alexa repository. Each mutableX / X
 * pair shares one LiveData instance.
 */
public final class PsSmfDrsViewModel extends PsBaseViewModel {

    public final AlexaServiceHolder alexaRepository;

    public final V_2 mutableLastScreen;

    public final V_2 lastScreen;

    public final V_2 mutableStatus;

    public final V_2 status;

    public final V_2 mutableError;

    public final V_2 error;

    public final V_2 mutableEvents;

    public final V_2 events;

    public final V_2 mutableNavigation;

    public final V_2 navigation;

    public final l_2 primaryDisposables;

    public final l_2 secondaryDisposables;

    public PsSmfDrsViewModel(AlexaServiceHolder psAlexaRepository) {

        this.alexaRepository = psAlexaRepository;
        V_2 selreTraDevicesList = new V_2();
        this.mutableLastScreen = selreTraDevicesList;
        this.lastScreen = selreTraDevicesList;
        new V_2();

        V_2 alexaDrsStatus = new V_2();
        this.mutableStatus = alexaDrsStatus;
        this.status = alexaDrsStatus;

        V_2 selreTraDrsError = new V_2();
        this.mutableError = selreTraDrsError;
        this.error = selreTraDrsError;

        V_2 alexaDrsIntents = new V_2();
        this.mutableEvents = alexaDrsIntents;
        this.events = alexaDrsIntents;

        V_2 alexaDrsNavigation = new V_2();
        this.mutableNavigation = alexaDrsNavigation;
        this.navigation = alexaDrsNavigation;

        this.primaryDisposables = new l_2(CompositeDisposableFactory.secondary);
        this.secondaryDisposables = new l_2(CompositeDisposableFactory.primary);

    }

    public final b_2 getPrimaryDisposables() {
        return (b_2) this.primaryDisposables.getValue();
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
