package net.rensatix.platform.viewmodels.prirobex.dashboard;

import androidx.lifecycle.MutableLiveData;
import app.data.dao.CsdDoorActivityDao;

import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

import app.devices.DoorRepository;
import app.devices.OtaPendingMarker;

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
}
