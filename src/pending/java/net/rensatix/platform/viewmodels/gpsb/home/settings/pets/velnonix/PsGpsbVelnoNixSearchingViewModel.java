package net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbVelnoNixSearchingViewModel extends PsBaseViewModel {
    public final MutableLiveData searchResults;
    public final MutableLiveData searchResultsLive;
    public final OtaUpdateTask repo;

    public PsGpsbVelnoNixSearchingViewModel(OtaUpdateTask psGpsbRepo) {
        this.repo = psGpsbRepo;
        // searchResults and searchResultsLive are the same instance, so observers of either see
        // every value.
        MutableLiveData searchResults = new MutableLiveData();
        this.searchResults = searchResults;
        this.searchResultsLive = searchResults;
    }
}
