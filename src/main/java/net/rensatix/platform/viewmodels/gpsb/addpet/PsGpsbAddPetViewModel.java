/*
 * Keeps the repository and one result holder, which is exposed under two names.
 */
package net.rensatix.platform.viewmodels.gpsb.addpet;

import kotlin.jvm.internal.Intrinsics;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbAddPetViewModel extends PsBaseViewModel {

    public final OtaUpdateTask repository;

    public final MutableLiveData mutableResult;

    public final MutableLiveData result;

    public PsGpsbAddPetViewModel(OtaUpdateTask psGpsbRepository) {
        Intrinsics.checkNotNullParameter(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
        // The holder starts with no value, so observers of result get nothing until a value is set
        // through mutableResult, which is the same object.
        MutableLiveData resultLiveData = new MutableLiveData();
        this.mutableResult = resultLiveData;
        this.result = resultLiveData;
    }
}
