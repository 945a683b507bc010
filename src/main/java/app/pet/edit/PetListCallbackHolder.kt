package app.pet.edit

import app.linkedpet.LinkedPetsListener
import app.settings.ui.LinkedPetListFragment
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * Hears the pets a list screen shows, picked by kind. Kind 29: the pets that can be linked to the
 * training collar (LinkedPetCallback hands them on) replace LinkedPetListFragment's list, which
 * is then redrawn.
 */
class PetListCallbackHolder(private val kind: Int, private val target: Any) : LinkedPetsListener {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            29 -> {
                val fragment = target as LinkedPetListFragment
                fragment.pets.clear()
                (value as List<PsModelPet?>?)?.filterNotNull()?.let { fragment.pets.addAll(it) }
                if (fragment.view != null) {
                    fragment.binding.bottomFade.adapter?.notifyDataSetChanged()
                }
            }
        }
        return Unit
    }
}
