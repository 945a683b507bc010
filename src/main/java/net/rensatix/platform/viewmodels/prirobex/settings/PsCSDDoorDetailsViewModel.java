/*
 * Backs the door details screen. It renames a door, removes it from the account and changes its
 * time zone, each through the inherited door repository. Each outcome is posted as an Either to
 * its own LiveData: doorName, doorStatus or timeZoneUpdated. The rename and delete requests are
 * kept in fields so that a repeat call disposes the earlier one. Every request is added both to
 * detailsDisposables and to the inherited disposables.
 */
package net.rensatix.platform.viewmodels.prirobex.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.either.Left;
import app.either.Right;
import app.logging.Forest;
import app.util3.AppUtilsKt;
import java.util.TimeZone;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import app.data.dao.CsdDoorActivityDao;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

import app.devices.DoorRepository;
import net.rensatix.platform.data.models.PsWebServiceResult;
import app.devices.OtaPendingMarker;
import app.devices.ProductSummarySource;

public final class PsCSDDoorDetailsViewModel extends PsCSDProductViewModel {
    /**
     * Holds the latest rename request, so the next updateDoorName can dispose it before sending
     * another.
     */
    public Disposable doorNameDisposable;
    /**
     * Holds the latest delete request, which deleteDoor disposes before starting a new one.
     */
    public Disposable doorStatusDisposable;
    public final ProductSummarySource productSummaryRepo;
    /**
     * Collects this screen's requests apart from the inherited disposables, which also receive
     * each of them.
     */
    public final CompositeDisposable detailsDisposables;
    public final MutableLiveData mutableDoorName;
    public final MutableLiveData doorName;
    public final MutableLiveData mutableDoorSerial;
    public final MutableLiveData doorSerial;
    public final MutableLiveData mutableDoorStatus;
    public final MutableLiveData doorStatus;

    public PsCSDDoorDetailsViewModel(CsdDoorActivityDao activityDao, OtaPendingMarker otaRepository, DoorRepository csdRepository,
            ProductSummarySource psRepoProductSummary) {
        super(activityDao, otaRepository, csdRepository);
        this.productSummaryRepo = psRepoProductSummary;
        this.detailsDisposables = new CompositeDisposable();
        this.mutableDoorName = new MutableLiveData();
        // The public field and the mutable one are the same object.
        this.doorName = this.mutableDoorName;
        this.mutableDoorSerial = new MutableLiveData();
        this.doorSerial = this.mutableDoorSerial;
        this.mutableDoorStatus = new MutableLiveData();
        this.doorStatus = this.mutableDoorStatus;
    }

    /** Either of the last time-zone change: the door's response, or the error. */
    public final MutableLiveData timeZoneUpdated = new MutableLiveData();

    /** Points the view model at the door thingName and returns its product. */
    @SuppressWarnings("unchecked")
    public final LiveData<PsCSDProduct> loadProduct(String thingName) {
        return (LiveData<PsCSDProduct>) updateThingName(thingName);
    }

    /**
     * Renames the door thingName; the door's response, or the error, reaches doorName. A rename
     * still in flight is dropped.
     */
    public final void updateDoorName(String thingName, String name) {
        // The product may still be null here. The rename is then sent with null preferences rather
        // than refused.
        PsCSDProduct product = (PsCSDProduct) getProductLiveData().getValue();
        if (doorNameDisposable != null) {
            // Disposing drops the earlier request's outcome, so only the newest rename posts to
            // doorName.
            doorNameDisposable.dispose();
        }
        // postValue is used, so the result reaches observers on the main thread even though the
        // call runs elsewhere.
        doorNameDisposable = AppUtilsKt.ioToMainSingle(getCsdRepository().updateDoorName(thingName, product == null ? null : product.getPreferences(), name))
                .subscribe(response -> mutableDoorName.postValue(new Right(response)),
                        error -> mutableDoorName.postValue(new Left((Throwable) error)));
        // The same Disposable goes into both composites, so clearing either one cancels it.
        detailsDisposables.add(doorNameDisposable);
        disposables.add(doorNameDisposable);
    }

    /**
     * Removes the door thingName from the account; once the service confirms, its stored product
     * goes too. doorStatus gets Right(the service's status) or Left(the error).
     */
    public final void deleteDoor(String thingName) {
        DoorRepository repository = getCsdRepository();
        if (doorStatusDisposable != null) {
            doorStatusDisposable.dispose();
        }
        doorStatusDisposable = AppUtilsKt.ioToMainSingle(repository.apiService.deleteDoor(thingName)
                        .doOnSuccess(result -> {
                            // The stored row is deleted only when the service reports true.
                            // doOnSuccess runs before the subscriber, so the row is gone before
                            // doorStatus is posted.
                            if (result.getStatus()) {
                                repository.productDao.deleteByThingName(thingName);
                            }
                        }))
                .subscribe(result -> mutableDoorStatus.postValue(new Right(((PsWebServiceResult) result).getStatus())),
                        error -> mutableDoorStatus.postValue(new Left((Throwable) error)));
        detailsDisposables.add(doorStatusDisposable);
        disposables.add(doorStatusDisposable);
    }

    /** Sends the door its new time zone; the outcome reaches timeZoneUpdated. */
    public final void updateDoorTimeZone(TimeZone zone) {
        PsCSDProduct product = (PsCSDProduct) getProductLiveData().getValue();
        // With no loaded product, nothing is sent. An error is logged, and Left(no product) is
        // posted so the screen still gets an answer.
        if (product == null) {
            Forest.broadcaster.error("The product is not available to update the timezone");
            timeZoneUpdated.postValue(new Left(new IllegalStateException("no product")));
            return;
        }
        // The thing name comes from the loaded product, not from the caller.
        Disposable disposable = AppUtilsKt.ioToMainSingle(getCsdRepository().updateDoorTimeZone(product.getThingName(), zone))
                .subscribe(response -> timeZoneUpdated.postValue(new Right(response)),
                        error -> timeZoneUpdated.postValue(new Left((Throwable) error)));
        detailsDisposables.add(disposable);
        disposables.add(disposable);
    }
}
