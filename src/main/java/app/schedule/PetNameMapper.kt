/*
 * Turns a pet model into a string. Branches 0 and 1 return its profile name with surrounding
 * whitespace trimmed. Branch 2, or any higher value, returns PetUtils.getPetId for the pet with
 * "it". The companion holds one instance for each branch from 0 to 3, and an argument that is not
 * a pet throws ClassCastException.
 */
package app.schedule

import app.util.PetUtils
import net.rensatix.platform.data.models.pet.PsModelPet

class PetNameMapper(private val branch: Int) : (Any?) -> Any {

    companion object {
        val TRIMMED_NAME = PetNameMapper(0)
        val TRIMMED_NAME_ALT = PetNameMapper(1)
        val PET_ID = PetNameMapper(2)
        val PET_ID_ALT = PetNameMapper(3)
    }

    override fun invoke(p1: Any?): Any {
        return when (branch) {
            0 -> mapPet(p1 as PsModelPet)
            1 -> mapPet(p1 as PsModelPet)
            2 -> mapPet(p1 as PsModelPet)
            else -> mapPet(p1 as PsModelPet)
        }
    }

    private fun mapPet(pet: PsModelPet): String =
        when (branch) {
            0 -> pet.profile.name.trim().toString()
            1 -> pet.profile.name.trim().toString()
            2 -> PetUtils.getPetId(pet, "it")
            else -> PetUtils.getPetId(pet, "it")
        }
}
