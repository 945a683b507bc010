package app.zallelia.connect

import app.torsavo.addpets.SelectPetsFragment
import gpsb.adapter.PetCardListener
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.pets.ActPetEdit

/**
 * Taps on the litter box's cat cards ([kind] 1, SelectPetsFragment; kind 0 is the collar-found
 * list's PetSelectionCallback): a card ticks or unticks its cat, and the add-pet card opens the
 * pet editor. The ticked cats are the view model's selectedPets (SelectPetsObserver redraws the
 * cards and enables Save from them) and its pendingSelection, which Save hands on.
 */
class PetClickListener(private val fragment: SelectPetsFragment, private val kind: Int) : PetCardListener {
    override fun onAddPetClicked() {
        fragment.startActivity(ActPetEdit.createIntent(fragment.requireContext(), null))
    }

    override fun onCollarClicked(collar: PsGpsbPetCollar) {
        collar.pet?.let { onPetClicked(it) }
    }

    override fun onPetClicked(pet: PsModelPet) {
        val model = fragment.viewModel
        model.selectedPets.update { pets ->
            if (pets.any { it.petId == pet.petId }) pets.filter { it.petId != pet.petId } else pets + pet
        }
        model.pendingSelection.value = model.selectedPets.value
    }
}
