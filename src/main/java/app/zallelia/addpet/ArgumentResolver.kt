/*
 * Reads one fragment argument when invoked. Kind 0 reads the collar under PET_MODEL_KEY and any
 * other kind reads the pet under CONST_ARGS_PET. If the bundle or the entry is missing, !! throws
 * NullPointerException.
 */
package app.zallelia.addpet

import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet

class ArgumentResolver(
    private val owner: CollarFoundFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val bundle = owner.arguments
            val result = bundle?.getParcelableFromBundle("PET_MODEL_KEY", PsGpsbPetCollar::class.java)
            result!!
        }
        else -> {
            val bundle = owner.arguments
            val result = bundle?.getParcelableFromBundle("CONST_ARGS_PET", PsModelPet::class.java)
            result!!
        }
    }
}
