package app.pet.filter

import app.dratavel.PetListElement
import app.dratavel.ViewType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType

/**
 * The rows of the GPSB add-pet list (gpsb.adapter.PetListAdapter) from a (pets, collars) pair: the
 * add-pet card first, then one card per dog, the pets a GPSB collar can be set up for.
 */
object DogObleDex {
    @JvmField
    val DOG_FILTER: (Pair<Any, Any>) -> List<PetListElement> = { (pets, _) ->
        listOf(PetListElement(ViewType.AddPet, null, null)) +
            (pets as List<*>).filterIsInstance<PsModelPet>().filter { it.profile.petType == PsPetType.DOG.species }
                .map { PetListElement(ViewType.PetItem, it, null) }
    }
}
