package app.prirobex.settings

import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

/** The key-details screen's title is the pet's name (as ActCSDSettings opens it): keeps it current. */
fun ActCSDSettings.renderPetUpdate(pet: PsModelPet) {
    binding.titleText.text = pet.profile.name
}
