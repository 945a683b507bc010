package net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbUpdatingSettingsViewModel extends PsBaseViewModel {
    public final MutableLiveData updatingState;
    public final OtaUpdateTask repo;
    public final MutableLiveData updatingStateLive;

    public PsGpsbUpdatingSettingsViewModel(OtaUpdateTask repoGpsBasic) {
        this.repo = repoGpsBasic;
        // updatingState and updatingStateLive are the same instance. Setting one updates observers
        // of both.
        MutableLiveData updatingState = new MutableLiveData();
        this.updatingState = updatingState;
        this.updatingStateLive = updatingState;
    }
}
