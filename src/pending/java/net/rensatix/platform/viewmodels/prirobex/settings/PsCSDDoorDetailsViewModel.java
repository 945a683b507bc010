package net.rensatix.platform.viewmodels.prirobex.settings;

import androidx.lifecycle.MutableLiveData;
import app.data.dao.CsdDoorActivityDao;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

import app.devices.DoorRepository;
import app.devices.OtaPendingMarker;
import app.devices.ProductSummarySource;

/**
 * The door name, serial and status are each published through a second field that refers to the
 * same object. doorNameDisposable and doorStatusDisposable start null. Other subscriptions collect
 * in detailsDisposables.
 */
public final class PsCSDDoorDetailsViewModel extends PsCSDProductViewModel {
    public Disposable doorNameDisposable;
    public Disposable doorStatusDisposable;
    public final ProductSummarySource productSummaryRepo;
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
        this.doorName = this.mutableDoorName;
        this.mutableDoorSerial = new MutableLiveData();
        this.doorSerial = this.mutableDoorSerial;
        this.mutableDoorStatus = new MutableLiveData();
        this.doorStatus = this.mutableDoorStatus;
    }
}
