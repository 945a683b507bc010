/*
 * Holds the base unit settings screen's state. That state is name and status LiveData, connection
 * and pairing state flows, a single-shot command event and the typed name. canSave gates saving,
 * and only onNameChanged sets it.
 */
package net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit;

import app.viewmodel2.LoadStatus;
import app.viewmodel2.StatusMarker;

import app.devices.OtaUpdateTask;
import app.util3.PlatformUtils;

import flow.SettingsTabHost;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.MutableLiveData;

import app.events.SingleLiveEvent;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbBaseUnitSettingsViewModel extends PsBaseViewModel {
    public final MutableLiveData baseUnitName;
    public final MutableLiveData baseUnitStatus;
    public final MutableStateFlow connectionState;
    public final MutableStateFlow baseUnitSerialInput;
    public final SingleLiveEvent deviceCommands;
    public final MutableStateFlow pairingState;
    /** Whether the typed name may be saved: set by onNameChanged. */
    public final MutableStateFlow canSave;
    public final OtaUpdateTask repo;

    public PsGpsbBaseUnitSettingsViewModel(OtaUpdateTask repo) {
        this.repo = repo;
        this.baseUnitName = new MutableLiveData((Object) null);
        this.baseUnitStatus = new MutableLiveData((Object) null);
        this.connectionState = SettingsTabHost.create(LoadStatus.Disabled);
        // The typed name starts empty, so nothing can be saved before the first edit.
        this.baseUnitSerialInput = SettingsTabHost.create("");
        this.deviceCommands = new SingleLiveEvent();
        this.pairingState = SettingsTabHost.create(StatusMarker.idle);
        // Starts false, which matches the empty initial name.
        this.canSave = SettingsTabHost.create(Boolean.FALSE);
    }

    /**
     * Keeps the typed name for Done and allows saving only a non-empty name of valid length.
     */
    public final void onNameChanged(String name) {
        this.baseUnitSerialInput.setValue(name);
        // name must not be null: setValue above accepts it, but length() would then throw. For
        // example, "" gives false, and a non-empty name passes only if
        // PlatformUtils.isNameLengthValid accepts it.
        this.canSave.setValue(name.length() > 0 && PlatformUtils.isNameLengthValid(name));
    }
}
