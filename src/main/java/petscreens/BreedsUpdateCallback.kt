package petscreens

import net.rensatix.platform.data.models.pet.PsModelPetBreed
import net.rensatix.platform.viewmodels.pets.PsPetBreedViewModel
import net.rensatix.platform.views.pets.ActPetBreeds

/**
 * Observer of the stored breeds of the breed screen's species (kind 0): the list becomes the
 * screen's breeds and is shown, sorted by name.
 */
class BreedsUpdateCallback(private val kind: Int, private val screen: ActPetBreeds) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val breeds = (value as List<PsModelPetBreed>?).orEmpty().sortedBy { it.name }
                val viewModel: PsPetBreedViewModel = screen.viewModel
                viewModel.breeds = breeds
                viewModel.breedsView = breeds
                screen.updateBreedList(breeds)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
