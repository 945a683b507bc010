package app.collar.viewdata

import io.reactivex.rxjava3.functions.Function
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse

/** Takes the collars out of a pet collar list response. */
object PetCollarMapper : Function<PsGpsbPetCollarListResponse, List<PsGpsbPetCollar>> {
    override fun apply(response: PsGpsbPetCollarListResponse): List<PsGpsbPetCollar> = response.data
}
