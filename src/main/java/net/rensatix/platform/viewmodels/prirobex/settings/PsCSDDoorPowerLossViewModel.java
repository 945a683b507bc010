package net.rensatix.platform.viewmodels.prirobex.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.data.dao.CsdDoorActivityDao;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.devices.CsdProductConsumer;
import app.dispatch2.DispatchConsumer;
import ble.lte.commands.CallbackHandler;
import app.util3.AppUtilsKt;
import app.util3.PetRequestBuilders;
import net.rensatix.platform.data.models.prirobex.PsCSDFinalAct;

import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

import app.devices.DoorRepository;
import app.devices.OtaPendingMarker;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;

/**
 * powerLossState is the same object as mutablePowerLossState. Power-loss subscriptions are kept in
 * their own set, powerLossDisposables.
 */
public final class PsCSDDoorPowerLossViewModel extends PsCSDProductViewModel {
    public final MutableLiveData mutablePowerLossState = new MutableLiveData();
    public final MutableLiveData powerLossState = this.mutablePowerLossState;
    public final CompositeDisposable powerLossDisposables = new CompositeDisposable();

    public PsCSDDoorPowerLossViewModel(CsdDoorActivityDao activityDao, OtaPendingMarker otaRepository, DoorRepository csdRepository) {
        super(activityDao, otaRepository, csdRepository);
    }

    /** Points the view model at the door thingName and returns its product. */
    @SuppressWarnings("unchecked")
    public final LiveData<PsCSDProduct> loadProduct(String thingName) {
        return (LiveData<PsCSDProduct>) updateThingName(thingName);
    }

    /**
     * Sets what the door thingName does when it loses power (its shadow's power.finalAct); the
     * stored door takes the returned shadow. DispatchConsumer 18 posts Right(finalAct) to
     * powerLossState and refreshes the door, CallbackHandler 9 posts the error (Left).
     */
    public final void updateFinalAct(String thingName, PsCSDFinalAct finalAct) {
        DoorRepository repository = getCsdRepository();
        Disposable disposable = AppUtilsKt.ioToMainSingle(repository.apiService
                        .updateDoorShadow(thingName, PetRequestBuilders.buildDoorPowerSettings(null, finalAct, 1))
                        .doOnSuccess(new CsdProductConsumer(repository, thingName, 0)))
                .subscribe(new DispatchConsumer(18, this, finalAct), new CallbackHandler(9, this));
        powerLossDisposables.add(disposable);
        disposables.add(disposable);
    }
}
