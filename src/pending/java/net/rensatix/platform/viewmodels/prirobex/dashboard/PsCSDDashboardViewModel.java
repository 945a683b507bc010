package net.rensatix.platform.viewmodels.prirobex.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.either.Left;
import app.util3.AppUtilsKt;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.disposables.Disposable;
import net.rensatix.platform.data.models.prirobex.PsCSDAccess;
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverride;
import net.rensatix.platform.data.models.prirobex.PsCSDSmartOverrideResponse;
import app.data.dao.CsdDoorActivityDao;

import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

import app.devices.DoorRepository;
import app.devices.OtaPendingMarker;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;

/**
 * The dashboard state and result are each read through a second field that refers to the same
 * object as the mutable one.
 */
public final class PsCSDDashboardViewModel extends PsCSDProductViewModel {
    public final MutableLiveData mutableDashboardState = new MutableLiveData();
    public final MutableLiveData dashboardState = this.mutableDashboardState;
    public final MutableLiveData mutableDashboardResult = new MutableLiveData();
    public final MutableLiveData dashboardResult = this.mutableDashboardResult;

    public PsCSDDashboardViewModel(CsdDoorActivityDao activityDao, OtaPendingMarker otaRepository, DoorRepository csdRepository) {
        super(activityDao, otaRepository, csdRepository);
    }

    /** Points the dashboard at the door thingName and returns that door's product. */
    @SuppressWarnings("unchecked")
    public final LiveData<PsCSDProduct> getProduct(String thingName) {
        return (LiveData<PsCSDProduct>) updateThingName(thingName);
    }

    /** The door's access as last read from or sent to its manual override. */
    public final MutableLiveData<PsCSDAccess> doorState = new MutableLiveData<>();

    /**
     * Reads the door thingName's current manual override; its access, when one is set, reaches the
     * returned doorState. A failed read goes to the error state.
     */
    public final LiveData<PsCSDAccess> observeDoorState(String thingName) {
        Disposable disposable = AppUtilsKt.ioToMainSingle(getCsdRepository().apiService.getManualOverrideCurrentSchedule(thingName))
                .subscribe(response -> {
                    PsCSDSmartOverride override = ((PsCSDSmartOverrideResponse) response).getPsCSDSmartOverride();
                    if (override != null && override.getAccess() != null) {
                        doorState.setValue(override.getAccess());
                    }
                }, error -> getError().setValue(new Left((Throwable) error)));
        disposables.add(disposable);
        return doorState;
    }

    /**
     * Overrides the door thingName's current schedule with access. dashboardState is true while the
     * request runs; the access reaches doorState once the door service takes it.
     */
    public final void manualOverride(String thingName, PsCSDAccess access) {
        JsonObject body = new JsonObject();
        body.addProperty("thingName", thingName);
        body.addProperty("access", access.getValue());
        mutableDashboardState.setValue(true);
        Disposable disposable = AppUtilsKt.ioToMainSingle(getCsdRepository().apiService.manualOverrideCurrentSchedule(body))
                .doFinally(() -> mutableDashboardState.setValue(false))
                .subscribe(response -> doorState.setValue(access), error -> getError().setValue(new Left((Throwable) error)));
        disposables.add(disposable);
    }

    /** Whether the door is online, as isConnected reads it. */
    public final boolean isDoorOnline() {
        return PsCSDProductViewModel.isConnected(this);
    }

    /** The door's friendly name, null until its product is loaded. */
    public final String getName() {
        return getFriendlyName();
    }
}
