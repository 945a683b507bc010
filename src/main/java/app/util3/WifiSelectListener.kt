package app.util3

import app.dratavel.PetListElement
import app.dratavel.ViewType
import net.rensatix.platform.data.models.pet.PsModelPet

/** Rows of the litter box's pet pickers: one pet card per pet. */
object WifiSelectListener {
    fun toItems(pets: List<*>): List<PetListElement> = pets.map { PetListElement(ViewType.PetItem, it as PsModelPet, null) }
}
