package net.rensatix.platform.viewmodels.gpsb.connecting;

import N3.q_2;

import app.devices.OtaUpdateTask;

import W5.b_2;

import androidx.lifecycle.V_2;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbSettingUpYourCollarViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final b_2 setupDisposables;

    public final V_2 mutableState;

    public final V_2 state;

    public PsGpsbSettingUpYourCollarViewModel(OtaUpdateTask psGpsbRepository) {
        q_2.l(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
        this.setupDisposables = new b_2();
        // state refers to this same object, so whatever is posted to mutableState is what
        // observers of state receive.
        this.mutableState = new V_2();
        this.state = mutableState;
    }

    /**
     * setupDisposables is separate from the base class's containers, so d() has to run here after
     * the base cleanup.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        this.setupDisposables.d();
    }
}
