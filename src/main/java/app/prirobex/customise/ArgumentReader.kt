package app.prirobex.customise

import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * Reads the key found screen's arguments: 0 the access key, any other index the pet.
 */

class ArgumentReader(private val fragment:CsdKeyFoundFragment, private val index:Int) : () ->Any {

    /**
     * These argument keys differ from the "args_pet" key used by CsdKeyAccessFragment; a missing
     * argument throws through !!.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireArguments().getParcelableFromBundle("ARGS_CSD_ACCESS_KEY", PsCSDAccessKey::class.java)!!
            else -> fragment.requireArguments().getParcelableFromBundle("CONST_ARGS_PET", PsModelPet::class.java)!!
        }
    }
}
