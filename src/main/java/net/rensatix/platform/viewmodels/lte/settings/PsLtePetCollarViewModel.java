/*
 * Holds the pet for the pet-collar screen, a linked flag and a pet state flow that starts at
 * InitialPets and is exposed as petLiveState; nothing in the class loads or changes them.
 */
package net.rensatix.platform.viewmodels.lte.settings;

import androidx.lifecycle.FlowLiveDataConversions;
import app.ui.widget.Checks;

import app.devices.FenceSaveFactory;

import app.collar.state.InitialPets;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.StateFlowFactory;
import androidx.lifecycle.LiveData;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsLtePetCollarViewModel extends PsBaseViewModel {
    public PsModelPet pet;
    /**
     * pet and petLinked are only set from outside; no code in this class reads either.
     */
    public boolean petLinked;
    public final FenceSaveFactory petRepo;
    public final LiveData petLiveState;
    public final MutableStateFlow petState;

    public PsLtePetCollarViewModel(FenceSaveFactory repo) {
        Checks.checkNotNullParameter(repo, "repo");
        this.petRepo = repo;
        MutableStateFlow create = StateFlowFactory.create(InitialPets.INSTANCE);
        this.petState = create;
        this.petLiveState = FlowLiveDataConversions.asLiveData(create);
    }
}
