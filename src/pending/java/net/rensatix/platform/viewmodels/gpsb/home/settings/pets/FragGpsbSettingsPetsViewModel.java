package net.rensatix.platform.viewmodels.gpsb.home.settings.pets;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class FragGpsbSettingsPetsViewModel extends PsBaseViewModel {
    public final MutableLiveData petsList;
    public final MutableLiveData selectedPet;
    public final OtaUpdateTask repo;
    public final MutableLiveData selectedPetLive;

    public FragGpsbSettingsPetsViewModel(OtaUpdateTask psGpsbRepository) {
        this.repo = psGpsbRepository;
        this.petsList = new MutableLiveData();
        // selectedPet and selectedPetLive are the same instance. petsList has no alias.
        MutableLiveData selectedPet = new MutableLiveData();
        this.selectedPet = selectedPet;
        this.selectedPetLive = selectedPet;
    }
}
