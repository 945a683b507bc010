package net.rensatix.platform.viewmodels.gpsb.home.pets.details;

import app.ui.gpsb.GpsbInsightsViewModel;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

public final class PsGpsbPetDetailsViewModel extends GpsbInsightsViewModel {
    public final OtaUpdateTask repoGpsBasic;
    public final MutableLiveData petDetails;
    public final MutableLiveData visiblePetDetails;

    public PsGpsbPetDetailsViewModel(OtaUpdateTask repoGpsBasic) {
        super(repoGpsBasic);
        this.repoGpsBasic = repoGpsBasic;
        // petDetails and visiblePetDetails are the same instance. A value set through either
        // reaches observers of both.
        MutableLiveData petDetails = new MutableLiveData();
        this.petDetails = petDetails;
        this.visiblePetDetails = petDetails;
    }
}
