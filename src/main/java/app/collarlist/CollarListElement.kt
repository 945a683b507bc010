package app.collarlist

import app.dratavel.ViewType
import app.dratavel.ViewTypeItem
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.pet.PsModelPet

/** A row of the LTE pets list that shows a collar and the pet wearing it (the sibling of PetListElement). */
data class CollarListElement(
    override val viewType: ViewType,
    @JvmField val collar: PsLteCollar?,
    val pet: PsModelPet?
) : ViewTypeItem(viewType)
