/*
 * Drives the collar setup screen through PetCollarLoading states. fetchProductDetails posts
 * Loading, then refreshes the base unit's product and, only after that completes, syncs its pet
 * collars. When both complete it posts Done. One setup run at a time is kept in setupDisposables,
 * which is cleared both on a new call and when the view model is cleared.
 */
package net.rensatix.platform.viewmodels.gpsb.connecting;

import kotlin.jvm.internal.Intrinsics;

import app.collar.viewdata.PetCollarLoading;
import app.devices.GpsbProductRepository;
import app.devices.OtaUpdateTask;
import app.logging.Forest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbSettingUpYourCollarViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final CompositeDisposable setupDisposables;

    public final MutableLiveData mutableState;

    public final MutableLiveData state;

    public PsGpsbSettingUpYourCollarViewModel(OtaUpdateTask psGpsbRepository) {
        Intrinsics.checkNotNullParameter(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
        this.setupDisposables = new CompositeDisposable();
        this.mutableState = new MutableLiveData();
        this.state = mutableState;
    }

    /**
     * Waits until the base unit's product is ready with the new collar, then reloads its pets and
     * collars, and posts Done. A failure leaves the screen in Loading.
     */
    public final void fetchProductDetails(String thingName, PsModelPet pet) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        GpsbProductRepository repo = (GpsbProductRepository) this.repository;
        // Loading is posted before the earlier run is cleared, so the screen shows Loading even
        // when a previous run had already reached Done.
        this.mutableState.setValue(PetCollarLoading.Loading);
        // Clearing disposes any earlier run, so repeated calls cannot post Done twice from
        // overlapping runs.
        this.setupDisposables.clear();
        // andThen starts the collar sync only after the product refresh completes, and an error in
        // either skips the rest. The work runs on the io scheduler and results arrive on the main
        // thread, where MutableLiveData.setValue must be called. An error is only logged, so the
        // state stays Loading.
        this.setupDisposables.add(repo.refreshProductByThingName(thingName)
                .andThen(repo.syncPetCollars(thingName))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> this.mutableState.setValue(PetCollarLoading.Done),
                        error -> Forest.broadcaster.errorThrowable(error)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Clearing stops an unfinished run, so Done is not posted after the view model is cleared.
        this.setupDisposables.clear();
    }
}
