package net.rensatix.platform.viewmodels.gpsb.connecting;

import N3.q_2;

import app.devices.OtaUpdateTask;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbSettingUpYourCollarViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final CompositeDisposable setupDisposables;

    public final MutableLiveData mutableState;

    public final MutableLiveData state;

    public PsGpsbSettingUpYourCollarViewModel(OtaUpdateTask psGpsbRepository) {
        q_2.l(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
        this.setupDisposables = new CompositeDisposable();
        // state refers to this same object, so whatever is posted to mutableState is what
        // observers of state receive.
        this.mutableState = new MutableLiveData();
        this.state = mutableState;
    }

    /**
     * setupDisposables is separate from the base class's containers, so d() has to run here after
     * the base cleanup.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        this.setupDisposables.clear();
    }
}
