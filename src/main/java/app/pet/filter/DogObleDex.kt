package app.pet.filter

import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType

/** Keeps the dogs of a (pets, collars) pair: the pets a GPSB collar can be set up for. */
object DogObleDex {
    @JvmField
    val DOG_FILTER: (Pair<Any, Any>) -> List<PsModelPet> = { (pets, _) ->
        (pets as List<*>).filterIsInstance<PsModelPet>().filter { it.profile.petType == PsPetType.DOG.species }
    }
}
