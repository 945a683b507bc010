package net.rensatix.platform.viewmodels.gpsb.base;

import kotlin.jvm.internal.Intrinsics;

import app.ble.connection.TaskRunnable;
import app.devices.GpsbProductRepository;
import app.ui.gpsb.CollarTypeConsumer;
import app.devices.OtaUpdateTask;
import app.logging.Forest;
import app.util3.AppUtilsKt;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.data.models.PsCollarType;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbCollarTypeViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final MutableLiveData mutableCollarType;

    /**
     * The collar type as the connecting fragments observe it: the same holder as mutableCollarType.
     */
    public final LiveData collarTypeData;

    public final MutableLiveData mutableError;
    /**
     * collarTypeDisposables is kept apart from the base class's containers, so it can get d() on
     * its own.
     */
    public final CompositeDisposable collarTypeDisposables = new CompositeDisposable();
    public boolean collarTypeChosen;

    public final MutableLiveData mutableLoading;

    public PsGpsbCollarTypeViewModel(OtaUpdateTask repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repository = repo;
        this.mutableCollarType = new MutableLiveData();
        this.collarTypeData = this.mutableCollarType;
        // Only mutableError is given an explicit starting value (null); the other two holders use
        // the no-argument constructor.
        this.mutableError = new MutableLiveData(null);
        this.mutableLoading = new MutableLiveData();
    }

    /** The base unit the collar is added to, once loadProduct has read it. */
    public final MutableLiveData<PsGpsbProduct> product = new MutableLiveData<>();

    /** The chosen collar type (the same holder as mutableCollarType). */
    public final MutableLiveData getCollarType() {
        return this.mutableCollarType;
    }

    /** The pet collar picked for this connection, null while none is (held in mutableLoading). */
    @SuppressWarnings("unchecked")
    public final MutableLiveData<PsGpsbPetCollar> getSelectedPet() {
        return this.mutableLoading;
    }

    public final boolean isCollarTypeChosen() {
        return this.collarTypeChosen;
    }

    /**
     * Looks for a collar of the chosen type on the base unit [thingName]: a found one becomes the
     * selected pet collar (CollarTypeConsumer kind 0), and collarTypeChosen tells whether the
     * lookup went through (TaskRunnable kind 5 on its end, CollarTypeConsumer kind 1 on failure).
     */
    public final void initial(String thingName) {
        Object collarType = this.mutableCollarType.getValue();
        if (!(collarType instanceof PsCollarType)) {
            return;
        }
        this.collarTypeDisposables.clear();
        this.collarTypeDisposables.add(AppUtilsKt.ioToMainSingle(((GpsbProductRepository) this.repository).getProductByCollarType(thingName, (PsCollarType) collarType))
                .doOnTerminate(new TaskRunnable(5, this))
                .subscribe(new CollarTypeConsumer(this, 0), new CollarTypeConsumer(this, 1)));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.collarTypeDisposables.dispose();
    }

    /** Reads the base unit [thingName] into product; a failure is logged and product stays unset. */
    public final void loadProduct(String thingName) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        this.disposables.add(AppUtilsKt.ioToMainObservable(((GpsbProductRepository) this.repository).observeProducts(thingName))
                .subscribe(value -> this.product.setValue((PsGpsbProduct) value), error -> Forest.broadcaster.errorThrowable((Throwable) error)));
    }
}
