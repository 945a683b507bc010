package net.rensatix.platform.viewmodels.prirobex.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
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

    /** The door's friendly name, null until its product is loaded. */
    public final String getName() {
        return getFriendlyName();
    }
}
