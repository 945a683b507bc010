package net.rensatix.platform.viewmodels.gpsb.connecting;

import N3.q_2;

import app.devices.OtaUpdateTask;

import W5.b_2;

import androidx.lifecycle.V_2;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbSearchingCollarViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;
    public final b_2 searchDisposables = new b_2();

    public final V_2 mutableState = new V_2();

    public final V_2 state = mutableState;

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
        this.searchDisposables.d();
    }
}
