/*
 * Maps a pet to PetUtils.getPetName's result, passing "pet" as the second argument.
 */
package app.collar.state

import net.rensatix.platform.data.models.pet.PsModelPet
import app.util.PetUtils

object PetNameExtractor : Function1<PsModelPet, String> {
    override fun invoke(p1: PsModelPet): String = PetUtils.getPetName(p1, "pet")
}
