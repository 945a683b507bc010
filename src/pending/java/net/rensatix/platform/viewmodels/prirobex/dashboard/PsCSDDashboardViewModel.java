package net.rensatix.platform.viewmodels.prirobex.dashboard;

import androidx.lifecycle.V_2;

import app.data.dao.CsdDoorActivityDao;

import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

import repositories.CsdRepository;
import app.devices.OtaPendingMarker;

/**
 * The dashboard state and result are each read through a second field that refers to the same
 * object as the mutable one.
 */
public final class PsCSDDashboardViewModel extends PsCSDProductViewModel {
    public final V_2 mutableDashboardState = new V_2();
    public final V_2 dashboardState = this.mutableDashboardState;
    public final V_2 mutableDashboardResult = new V_2();
    public final V_2 dashboardResult = this.mutableDashboardResult;

    public PsCSDDashboardViewModel(CsdDoorActivityDao activityDao, OtaPendingMarker otaRepository, CsdRepository csdRepository) {
        super(activityDao, otaRepository, csdRepository);
    }
}
