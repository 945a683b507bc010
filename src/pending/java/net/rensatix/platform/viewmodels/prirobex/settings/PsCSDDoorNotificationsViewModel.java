package net.rensatix.platform.viewmodels.prirobex.settings;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.devices.DoorRepository;

import results.NotificationsResult;

public final class PsCSDDoorNotificationsViewModel extends PsBaseViewModel {
    public final DoorRepository csdRepository;
    public final MutableLiveData mutableNotificationsResult;
    public final MutableLiveData notificationsResult;

    public PsCSDDoorNotificationsViewModel(DoorRepository csdRepository) {
        this.csdRepository = csdRepository;
        this.mutableNotificationsResult = new MutableLiveData();
        this.notificationsResult = this.mutableNotificationsResult;
    }

    /**
     * Logs every result before publishing it. notificationsResult is the same object as
     * mutableNotificationsResult, so observers of either see it.
     */
    public static final void handleNotificationsUpdate$lambda$0(PsCSDDoorNotificationsViewModel psCSDDoorNotificationsViewModel, NotificationsResult it) {
        Zc.c_2.a.a("handleUpdateProductNotificationsResponse: " + it);
        psCSDDoorNotificationsViewModel.mutableNotificationsResult.postValue(it);
    }
}
