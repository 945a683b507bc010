/*
 * Tracks which pet is picked for the found collar. Each pick or unpick replaces the observed state
 * with a CollarSelectionState carrying the current pet, or null.
 */
package net.rensatix.platform.viewmodels.gpsb.connecting;

import app.collar.viewdata.CollarSelectionEmpty;
import app.collar.viewdata.CollarSelectionState;

import kotlin.jvm.internal.Intrinsics;

import app.devices.OtaUpdateTask;

import androidx.lifecycle.MutableLiveData;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsGpsbCollarFoundViewModel extends PsBaseViewModel {
    public final OtaUpdateTask repository;

    public PsModelPet selectedPet;

    public final MutableLiveData mutableState;

    public final MutableLiveData state;

    public PsGpsbCollarFoundViewModel(OtaUpdateTask psGpsbRepository) {
        Intrinsics.checkNotNullParameter(psGpsbRepository, "psGpsbRepository");
        this.repository = psGpsbRepository;
        // The state starts as CollarSelectionEmpty. After a pet is picked and then unpicked, it
        // holds CollarSelectionState(null) instead.
        this.mutableState = new MutableLiveData(CollarSelectionEmpty.INSTANCE);
        this.state = mutableState;
    }

    /**
     * Picking the selected pet again unpicks it, and any other pet replaces it. areEqual is
     * null-safe, so passing null while nothing is selected also takes the first branch and posts
     * CollarSelectionState(null).
     */
    public final void toggleSelectedPet(PsModelPet pet) {
        if (Intrinsics.areEqual(selectedPet, pet)) {
            selectedPet = null;
            mutableState.setValue(new CollarSelectionState(null));
        } else {
            selectedPet = pet;
            mutableState.setValue(new CollarSelectionState(pet));
        }
    }
}
