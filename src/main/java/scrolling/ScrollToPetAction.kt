package scrolling

import androidx.recyclerview.widget.RecyclerView
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * Scrolls [list] to [selectedPet]'s row. The pet rows follow the add-pet row, so a pet at index i
 * of [pets] sits at position i + 1; nothing happens when no pet is selected or it is not listed.
 */
class ScrollToPetAction(
    val selectedPet: PsModelPet?,
    val pets: List<PsModelPet>,
    val list: RecyclerView,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val pet = selectedPet ?: return
        val index = pets.indexOfFirst { it.petId == pet.petId }
        if (index >= 0) {
            list.scrollToPosition(index + 1)
        }
    }
}
