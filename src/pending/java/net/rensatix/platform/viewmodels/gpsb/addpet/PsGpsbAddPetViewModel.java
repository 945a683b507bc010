package net.rensatix.platform.viewmodels.gpsb.addpet;

import N3.q_2;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.V_2;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbAddPetViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final V_2 mutableResult;

    public final V_2 result;

    public PsGpsbAddPetViewModel(OtaUpdateTask psGpsbRepository) {
        q_2.l(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
        // Both fields refer to one object, so a value set through mutableResult is what result
        // holds.
        V_2 resultLiveData = new V_2();
        this.mutableResult = resultLiveData;
        this.result = resultLiveData;
    }
}
