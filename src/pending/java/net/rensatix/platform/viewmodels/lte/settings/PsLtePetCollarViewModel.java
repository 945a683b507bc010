package net.rensatix.platform.viewmodels.lte.settings;

import livedata.LiveDataBridge;

import kotlinsupport.Checks;

import app.devices.FenceSaveFactory;

import app.collar.state.InitialPets;

import app.flow.StateFlowHolder;
import flow.StateFlows;

import androidx.lifecycle.LiveData;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Holds the selected pet and its link flag; petState starts at InitialPets and is exposed through
 * petLiveState.
 */
public final class PsLtePetCollarViewModel extends PsBaseViewModel {
    public PsModelPet pet;
    public boolean petLinked;
    public final FenceSaveFactory petRepo;
    public final LiveData petLiveState;
    public final StateFlowHolder petState;

    public PsLtePetCollarViewModel(FenceSaveFactory repo) {
        Checks.checkNotNullParameter(repo, "repo");
        this.petRepo = repo;
        StateFlowHolder create = StateFlows.create(InitialPets.INSTANCE);
        this.petState = create;
        this.petLiveState = LiveDataBridge.asLiveData(create);
    }
}
