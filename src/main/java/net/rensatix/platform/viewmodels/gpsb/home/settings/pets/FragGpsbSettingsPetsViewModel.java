package net.rensatix.platform.viewmodels.gpsb.home.settings.pets;

import app.devices.GpsbProductRepository;
import app.devices.OtaUpdateTask;
import app.util3.AppUtilsKt;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class FragGpsbSettingsPetsViewModel extends PsBaseViewModel {
    public final MutableLiveData petsList;
    public final MutableLiveData selectedPet;
    public final OtaUpdateTask repo;
    public final MutableLiveData selectedPetLive;
    /** The running collar subscription, ended when loadData starts the next one. */
    private Disposable petCollarsDisposable;

    public FragGpsbSettingsPetsViewModel(OtaUpdateTask psGpsbRepository) {
        this.repo = psGpsbRepository;
        this.petsList = new MutableLiveData();
        // selectedPet and selectedPetLive are the same instance. petsList has no alias.
        MutableLiveData selectedPet = new MutableLiveData();
        this.selectedPet = selectedPet;
        this.selectedPetLive = selectedPet;
    }

    /**
     * Loads the base unit's collars into petsList each time the list is shown; a failure is
     * recorded and posts false to selectedPet, which stops the list's refresh spinner.
     */
    public final void loadData(String thingName) {
        if (this.petCollarsDisposable != null) {
            this.petCollarsDisposable.dispose();
        }
        this.petCollarsDisposable = AppUtilsKt.ioToMainObservable(((GpsbProductRepository) this.repo).observePetCollars(thingName))
                .subscribe(collars -> this.petsList.setValue(collars), error -> {
                    recordException((Throwable) error);
                    this.selectedPet.setValue(false);
                });
        this.disposables.add(this.petCollarsDisposable);
    }
}
