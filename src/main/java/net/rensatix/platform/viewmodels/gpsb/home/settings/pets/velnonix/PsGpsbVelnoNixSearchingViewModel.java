/*
 * Reports whether the base unit finds a collar. searchForCollar asks the repository to pair the
 * collar by serial and module, then posts one Boolean to searchResults, which is also published as
 * searchResultsLive.
 */
package net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix;

import app.devices.GpsbProductRepository;
import app.devices.OtaUpdateTask;
import app.util3.AppUtilsKt;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.core.Observable;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbVelnoNixSearchingViewModel extends PsBaseViewModel {
    public final MutableLiveData searchResults;
    public final MutableLiveData searchResultsLive;
    public final OtaUpdateTask repo;

    public PsGpsbVelnoNixSearchingViewModel(OtaUpdateTask psGpsbRepo) {
        this.repo = psGpsbRepo;
        MutableLiveData searchResults = new MutableLiveData();
        this.searchResults = searchResults;
        this.searchResultsLive = searchResults;
    }

    /**
     * Looks for the collar among the base unit's collars: TRUE once the base lists it, FALSE when
     * it is not found.
     */
    public final void searchForCollar(String thingName, PsGpsbPetCollar petCollar) {
        // Returns a stream for this collar's serial and module on the given base unit.
        Observable search = ((GpsbProductRepository) this.repo).pairCollar(thingName, petCollar.getCollarSerial(), petCollar.getModuleId());
        // Only the first emission counts: it posts TRUE and ends the subscription. A stream that
        // completes without emitting makes firstOrError fail, so that case posts FALSE, just like
        // an error.
        this.disposables.add(AppUtilsKt.ioToMainSingle(search.firstOrError())
                .subscribe(collar -> this.searchResults.setValue(Boolean.TRUE), error -> this.searchResults.setValue(Boolean.FALSE)));
    }
}
