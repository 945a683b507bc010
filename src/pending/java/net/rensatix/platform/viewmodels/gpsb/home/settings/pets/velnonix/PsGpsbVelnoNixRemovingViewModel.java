package net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbVelnoNixRemovingViewModel extends PsBaseViewModel {
    public final MutableLiveData removalStatus;
    public final OtaUpdateTask repo;

    public PsGpsbVelnoNixRemovingViewModel(OtaUpdateTask psGpsbRepo) {
        this.repo = psGpsbRepo;
        // removalStatus holds no value until removal progress is posted.
        this.removalStatus = new MutableLiveData();
    }
}
