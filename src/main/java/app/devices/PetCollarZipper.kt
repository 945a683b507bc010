package app.devices

import io.reactivex.rxjava3.functions.BiFunction
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse
import net.rensatix.platform.data.models.pet.PsPetResponse

/**
 * Joins the account's pets and a product's collars: true when every collar's pet is one of the
 * account's pets (a collar without a pet counts as matching).
 */
class PetCollarZipper : BiFunction<PsPetResponse, PsGpsbPetCollarListResponse, Boolean> {
    override fun apply(pets: PsPetResponse, collars: PsGpsbPetCollarListResponse): Boolean =
        collars.data.all { collar -> collar.pet == null || pets.data.any { it.petId == collar.pet.petId } }

    companion object {
        @JvmField
        val INSTANCE = PetCollarZipper()
    }
}
