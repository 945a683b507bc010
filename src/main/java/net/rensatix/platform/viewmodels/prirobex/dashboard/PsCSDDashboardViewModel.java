package net.rensatix.platform.viewmodels.prirobex.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.either.Left;
import app.either.Right;
import app.actions.MultiCaseFunction1;
import app.util3.LiveDataTransformations;
import java.util.Date;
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
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadowResponse;
import app.devices.CsdProductConsumer;
import utils.DoorShadowRequestsKt;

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

    /** Whether the door is active, that is online (DashboardActionHandler's remove-door choice). */
    public final boolean isActive() {
        return isDoorOnline();
    }

    /** The door's friendly name, null until its product is loaded. */
    public final String getName() {
        return getFriendlyName();
    }

    /**
     * The mode the door was last seen or set in (null when unknown, or after a refused command);
     * the lock button sends its manual counterpart.
     */
    public PsCSDDoorMode manualState;
    /** The outcome of each door mode command: data.result 0 when the door's shadow took the mode. */
    public final MutableLiveData<DoorModeResult> doorModeData = new MutableLiveData<>();
    /** The errors of the door mode commands. */
    public final MutableLiveData<Throwable> errorData = new MutableLiveData<>();

    /** Points the dashboard at the door thingName and takes its loaded mode as the manual state. */
    public final void setLinkedDoor(String thingName) {
        updateThingName(thingName);
        PsCSDProduct product = (PsCSDProduct) getProductLiveData().getValue();
        if (product != null && product.getShadow() != null && product.getShadow().getMode() != null) {
            manualState = product.getShadow().getMode();
        }
    }

    /**
     * Sets the door thingName to mode through its shadow; the stored product takes the returned
     * shadow. dashboardState is true while the request runs.
     */
    public final void sendDoorCommand(String thingName, PsCSDDoorMode mode) {
        DoorRepository repository = getCsdRepository();
        mutableDashboardState.setValue(true);
        Disposable disposable = AppUtilsKt.ioToMainSingle(repository.apiService
                        .updateDoorShadow(thingName, DoorShadowRequestsKt.createShadowRequest(mode))
                        .doOnSuccess(new CsdProductConsumer(repository, thingName, 0)))
                .doFinally(() -> mutableDashboardState.setValue(false))
                .subscribe(response -> {
                    PsCSDDoorMode taken = ((PsCSDProductShadowResponse) response).getData().getMode();
                    manualState = taken == mode ? mode : null;
                    doorModeData.setValue(new DoorModeResult(new DoorModeResult.Data(taken, taken == mode ? 0 : 1)));
                }, error -> errorData.setValue((Throwable) error));
        disposables.add(disposable);
    }

    /**
     * The door's recent activities (fetchActivities from date, or from now when null), grouped by
     * day (MultiCaseFunction1 11): Right(PsCSDDoorActivityGroupList) at each change. The
     * activities tab turns the groups into its rows.
     */
    @SuppressWarnings("unchecked")
    public final LiveData<Object> observeActivities(Date date) {
        return (LiveData<Object>) LiveDataTransformations.map(fetchActivities(date != null ? date : new Date()),
                activities -> new Right(new MultiCaseFunction1(11, this).invoke(activities)));
    }
}
