/*
 * Keeps the add-pets flow's state in state flows. These hold the screen state, every known pet in
 * allPets, the pets chosen for the litter box in selectedPets, and the ticked but unsaved ones in
 * pendingSelection. getPetWeight looks a pet up in allPets by id, and getNextPet steps through
 * selectedPets in list order.
 */
package net.rensatix.platform.viewmodels.torsavo.dashboard;

import app.collections.CollectionHelper;
import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import app.devices.DrataVelTaskApi;
import app.devices.ThingGuard;

import flow.StateFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.belnelix.ui.SelectPetsUiState;

import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsModelPetProfile;
import net.rensatix.platform.data.models.torsavo.PsScf3ActivityKt;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsScf3AddPetsViewModel extends PsBaseViewModel {
    public final ThingGuard repository;

    public final MutableStateFlow<SelectPetsUiState> addPetsState;
    public final MutableStateFlow<List<PsModelPet>> selectedPets;
    /**
     * Declared without a type; getPetWeight casts each element to PsModelPet.
     */
    public final MutableStateFlow allPets;
    /** The pets ticked on the select-pets step before Save; Save makes them selectedPets. */
    public final MutableStateFlow<List<PsModelPet>> pendingSelection = StateFlowFactory.create(EmptyList.INSTANCE);

    /**
     * Null until assigned from outside; getThingName returns it as is.
     */
    public String selectedPetId;

    public PsScf3AddPetsViewModel(ThingGuard repository, DrataVelTaskApi petsRepository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(petsRepository, "petsRepository");

        this.repository = repository;
        this.addPetsState = StateFlowFactory.create(
                new SelectPetsUiState(false, false, EmptyList.INSTANCE, null, false)
        );
        this.selectedPets = StateFlowFactory.create(EmptyList.INSTANCE);
        this.allPets = StateFlowFactory.create(EmptyList.INSTANCE);
    }

    /** The litter box's thing name, which the add-pets screen stores in selectedPetId. */
    public final String getThingName() {
        return selectedPetId;
    }

    /**
     * Finds the first pet in allPets whose id equals the given pet's id (areEqual treats two null
     * ids as equal) and returns its profile weight passed through roundTo1Decimal. A missing pet,
     * profile or weight each give 0.0, so callers cannot tell an unknown weight from zero.
     */
    public final double getPetWeight(PsModelPet pet) {
        Iterator iterator = ((Iterable)this.allPets.getValue()).iterator();
        Object currentPet;

        // continue skips non-matching pets; the loop ends holding the first match, or null once
        // the iterator runs out.
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                PsModelPet candidate = (PsModelPet)element;
                if (!Intrinsics.areEqual(candidate.getPetId(), pet.getPetId())) {
                    continue;
                }
                currentPet = element;
                break;
            }

            currentPet = null;
            break;
        }

        PsModelPet matchingPet = (PsModelPet)currentPet;
        if (matchingPet != null) {
            PsModelPetProfile profile = matchingPet.getProfile();
            if (profile != null) {
                Double weight = profile.getWeight();
                if (weight != null) {
                    return PsScf3ActivityKt.roundTo1Decimal(weight);
                }
            }
        }

        return 0.0;
    }

    /**
     * With selectedPets [A, B, C] and current pet B, index becomes 1 and position 2 (C) is asked
     * for; with C it is position 3, one past the end. A null currentPet asks for the first pet,
     * and an empty list has none.
     */
    public final PsModelPet getNextPet(PsModelPet currentPet) {
        if (currentPet != null) {
            Iterator iterator = ((List)this.selectedPets.getValue()).iterator();

            // Stays -1 when the pet is not selected, which then yields the first pet
            int index = -1;
            for(int position = 0; iterator.hasNext(); ++position) {
                Object element = iterator.next();
                PsModelPet pet = (PsModelPet)element;
                if (Intrinsics.areEqual(pet.getPetId(), currentPet.getPetId())) {
                    index = position;
                    break;
                }
            }

            return (PsModelPet)CollectionHelper.getOrNull(index + 1, (List)this.selectedPets.getValue());
        } else {
            return (PsModelPet)CollectionHelper.firstOrNull((List)this.selectedPets.getValue());
        }
    }

}
