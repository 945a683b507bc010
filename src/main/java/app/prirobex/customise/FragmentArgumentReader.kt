package app.prirobex.customise

import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * Reads the prepare scan screen's arguments: 0 the access key, 1 the pet, any other index whether switching the key is offered.
 */

class FragmentArgumentReader(private val fragment:CsdPrepareScanFragment, private val index:Int) : () ->Any {

    /**
     * A missing "args_enable_switch_access" makes getBoolean return false, while a missing key or
     * pet throws through !!.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireArguments().getParcelableFromBundle("ARGS_CSD_ACCESS_KEY", PsCSDAccessKey::class.java)!!
            1 -> fragment.requireArguments().getParcelableFromBundle("CONST_ARGS_PET", PsModelPet::class.java)!!
            else -> fragment.requireArguments().getBoolean("args_enable_switch_access")
        }
    }
}
