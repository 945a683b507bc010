/*
 * Holds the collar-found signal for the add-pet flow as a MutableStateFlow that starts at
 * CollarFoundSignal.BUSY. It also offers a LiveData view of that flow, so writers use stateFlow
 * and observers use stateLiveData.
 */
package net.rensatix.platform.viewmodels.gpsb.addpet;


import app.pet.filter.CollarFoundSignal;

import kotlin.jvm.internal.Intrinsics;

import app.devices.OtaUpdateTask;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.LiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbAddPetCollarFoundViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final MutableStateFlow stateFlow;

    public final LiveData stateLiveData;

    public PsGpsbAddPetCollarFoundViewModel(OtaUpdateTask psGpsbRepository) {
        Intrinsics.checkNotNullParameter(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
        MutableStateFlow create = StateFlowKt.MutableStateFlow(CollarFoundSignal.BUSY);
        this.stateFlow = create;
        // asLiveData collects the flow only while the LiveData has active observers, so observers
        // get the latest value when they become active.
        this.stateLiveData = androidx.lifecycle.FlowLiveDataConversions.asLiveData(create, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }
}
