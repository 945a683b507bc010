/*
 * Maps a pet to whatever PetUtils.petIdOf returns for it, passing "it" as the label; one shared
 * instance serves every caller.
 */
package app.obledex

import app.util.PetUtils
import net.rensatix.platform.data.models.pet.PsModelPet

class PetIdMatcher private constructor() : (PsModelPet) -> Any? {
    override fun invoke(it: PsModelPet): Any? {
        return PetUtils.petIdOf(it, "it")
    }

    companion object {
        val instance: PetIdMatcher = PetIdMatcher()
    }
}
