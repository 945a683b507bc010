package app.zallelia.connect

import gpsb.adapter.PetCardListener
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.pets.ActPetEdit

/**
 * Taps on the collar-found screen's pet list ([kind] 0, ChoiceOfPetsFragment): a card chooses its
 * pet, and the add-pet card opens the pet editor, whose new pet comes back through
 * GpsbCollarFoundCallbacks.
 */
class PetSelectionCallback(private val fragment: ChoiceOfPetsFragment, private val kind: Int) : PetCardListener {
    override fun onAddPetClicked() {
        fragment.activityResultLauncher.launch(ActPetEdit.createIntent(fragment.requireContext(), null))
    }

    override fun onCollarClicked(collar: PsGpsbPetCollar) {
        collar.pet?.let { onPetClicked(it) }
    }

    override fun onPetClicked(pet: PsModelPet) {
        fragment.getViewModel().toggleSelectedPet(pet)
    }
}
