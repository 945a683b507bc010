package doorapi

import app.devices.PetRepository
import io.reactivex.rxjava3.core.Observable

/** The pets linked to a door (the directory's pet-product links of that product). */
object DoorPets {
    @Suppress("UNCHECKED_CAST")
    fun forThing(thingName: String): Observable<Any> = PetRepository.getPetsForProduct(thingName) as Observable<Any>
}
