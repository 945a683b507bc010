/*
 * Takes a door-activity list response and merges its data into the list currently held by
 * liveData. It does this through the view model's mergeDoorActivities, using the stored filterKey
 * and fromDate. The action code picks a branch, but both branches do the same work.
 */
package app.csd.viewmodel;

import app.db.room.DashboardLiveData;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityListResponse;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;

public final class DoorActivityListConsumer implements Consumer {
    public final int action;
    public final String filterKey;
    public final LiveData liveData;
    public final Date fromDate;
    public final PsCSDProductViewModel viewModel;

    public DoorActivityListConsumer(PsCSDProductViewModel viewModel, String str, Date date, DashboardLiveData dashboardLiveData, int i) {
        this.action = i;
        this.viewModel = viewModel;
        this.filterKey = str;
        this.fromDate = date;
        this.liveData = dashboardLiveData;
    }

    /**
     * liveData is read when the response arrives, not when the consumer is built, so the merge
     * starts from the latest list. LiveData.getValue gives null if no value was set yet. A null
     * response fails the not-null check before any merge takes place.
     */
    public final void handleResponse(PsCSDDoorActivityListResponse psCSDDoorActivityListResponse) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(psCSDDoorActivityListResponse, "it");
                PsCSDProductViewModel.mergeDoorActivities(this.viewModel, this.filterKey, this.fromDate, (List) this.liveData.getValue(), psCSDDoorActivityListResponse.getData());
                return;
            default:
                Intrinsics.checkNotNullParameter(psCSDDoorActivityListResponse, "it");
                PsCSDProductViewModel.mergeDoorActivities(this.viewModel, this.filterKey, this.fromDate, (List) this.liveData.getValue(), psCSDDoorActivityListResponse.getData());
                return;
        }
    }

    @Override
    public final void accept(Object it) {
        switch (this.action) {
            case 0:
                handleResponse((PsCSDDoorActivityListResponse) it);
                return;
            default:
                handleResponse((PsCSDDoorActivityListResponse) it);
                return;
        }
    }
}
