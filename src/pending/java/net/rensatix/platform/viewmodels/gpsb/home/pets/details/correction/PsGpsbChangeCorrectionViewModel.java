package net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbChangeCorrectionViewModel extends PsBaseViewModel {
    public final MutableLiveData correctionResult;
    public final MutableLiveData statusMessage;
    public final OtaUpdateTask repo;
    /**
     * Null until an index is assigned, which keeps "none chosen" distinct from 0.
     */
    public Integer correctionIndex;
    public final MutableLiveData correctionResultLive;
    public final MutableLiveData statusLive;

    public PsGpsbChangeCorrectionViewModel(OtaUpdateTask psRepoGpsBasic) {
        this.repo = psRepoGpsBasic;
        // Each *Live field is the same instance as its backing field, so values set through either
        // are shared.
        MutableLiveData correctionResult = new MutableLiveData();
        this.correctionResult = correctionResult;
        this.correctionResultLive = correctionResult;
        MutableLiveData statusMessage = new MutableLiveData();
        this.statusMessage = statusMessage;
        this.statusLive = statusMessage;
    }
}
