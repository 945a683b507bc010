package net.rensatix.platform.viewmodels.prirobex.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.data.dao.CsdDoorActivityDao;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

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
}
