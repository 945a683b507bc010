package app.prirobex.settings

import app.base2.BaseFragment
import net.rensatix.platform.data.models.pet.PsModelPet

/** Host of the door settings screens: it shows each screen's title in its toolbar. */
interface SettingsListener {
    fun setToolbarTitle(fragment: BaseFragment, title: String)

    /** Opens the key pairing of [pet] on this door (the door detects the pet's key). */
    fun routeToKnockDetection(pet: PsModelPet)
}
