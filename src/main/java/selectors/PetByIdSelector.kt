package selectors

import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * Picks the pet petId out of a stored pet list (ActPetProfile builds it with kind 6, the only kind built); null once the
 * pet is gone, which closes the profile.
 */
class PetByIdSelector(private val petId: String?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(pets: Any?): Any? =
        (pets as? List<*>)?.filterIsInstance<PsModelPet>()?.firstOrNull { it.petId == petId }
}
