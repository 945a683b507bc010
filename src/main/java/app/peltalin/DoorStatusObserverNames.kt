package app.peltalin

import app.activity.feed.PetAvatarAdapter
import net.rensatix.platform.data.models.prirobex.PsCSDProduct

/** The pets the avatar row shows (PetAvatarAdapter's pet list). */
val PetAvatarAdapter.items: List<*>
    get() = pets

/** DoorStatusObserver 3: of a refreshed product list, the door this tab shows (same thing name) is redrawn. */
fun PrisaNoTabFragment.updateProductList(list: List<PsCSDProduct?>) {
    list.firstOrNull { it?.thingName == thingName }?.let { refreshProduct(it, false) }
}

/**
 * The door-state button redrawn after the schedule events (re)load or the smart override changes: the button itself
 * follows the door's recent activities (the member's rule), the events only trigger the redraw.
 */
fun PrisaNoTabFragment.updateDoorStateButton(events: List<net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent>) {
    updateDoorStateButton(recentActivities)
}

/**
 * The avatar row's pets handed over as profiles (the paired-pets result): [addAll] shows the pets of [allPets] with
 * those profiles, in [pets], the list PetAvatarAdapter draws.
 */
class PetProfileList(
    private val allPets: List<net.rensatix.platform.data.models.pet.PsModelPet>,
    private val pets: MutableList<net.rensatix.platform.data.models.pet.PsModelPet>,
) {
    fun clear() = pets.clear()

    fun addAll(profiles: List<net.rensatix.platform.data.models.pet.PsModelPetProfile>) =
        pets.addAll(allPets.filter { it.profile in profiles })
}
