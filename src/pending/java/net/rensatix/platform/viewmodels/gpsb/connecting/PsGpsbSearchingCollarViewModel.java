package net.rensatix.platform.viewmodels.gpsb.connecting;

import N3.q_2;

import app.devices.OtaUpdateTask;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbSearchingCollarViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;
    public final CompositeDisposable searchDisposables = new CompositeDisposable();

    public final MutableLiveData mutableState = new MutableLiveData();

    public final MutableLiveData state = mutableState;

    public PsGpsbSearchingCollarViewModel(OtaUpdateTask psGpsbRepository) {
        q_2.l(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
    }

    /**
     * Calls d() on searchDisposables after the base cleanup, because that container is separate
     * from the base class's.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        this.searchDisposables.clear();
    }
}
