package app.prirobex.customise

import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * 0 and 1 select the fob key or the microchip, any other index reads the pet argument.
 */

class KeyAccessSelector(private val owner:CsdKeyAccessFragment, private val index:Int) : () ->Any {
    
    /**
     * Returns Any so one class can serve the click handlers and the lazy pet read; callers cast
     * the result.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> owner.selectAccessKey(PsCSDAccessKey.FOB_KEY)
            1 -> owner.selectAccessKey(PsCSDAccessKey.MICROCHIP)
            else -> owner.requireArguments().getParcelableFromBundle("args_pet", PsModelPet::class.java)!!
        }
    }
}
