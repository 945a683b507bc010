package net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit;

import app.viewmodel2.LoadStatus;
import app.viewmodel2.StatusMarker;

import app.devices.OtaUpdateTask;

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
    public final OtaUpdateTask repo;

    public PsGpsbBaseUnitSettingsViewModel(OtaUpdateTask repo) {
        this.repo = repo;
        // Created with an explicit null, so observers receive null instead of no value.
        this.baseUnitName = new MutableLiveData((Object) null);
        this.baseUnitStatus = new MutableLiveData((Object) null);
        // Starts Disabled, with pairing idle and an empty serial input, until the base unit is
        // connected.
        this.connectionState = SettingsTabHost.create(LoadStatus.Disabled);
        this.baseUnitSerialInput = SettingsTabHost.create("");
        this.deviceCommands = new SingleLiveEvent();
        this.pairingState = SettingsTabHost.create(StatusMarker.idle);
    }
}
