package app.zallelia.addpet

import net.rensatix.platform.data.models.pet.PsModelPet

/** Host of the collar-found screen. */
interface CollarFoundListener {
    fun onNavReturnToCollarSelect()
    fun onAddAnotherClicked(pet: PsModelPet)
}
