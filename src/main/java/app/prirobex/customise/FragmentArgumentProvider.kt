/*
 * Reads an argument of AssignPetFragment by kind: 0 is the from-settings flag (false when absent),
 * 1 is the pet, and any other kind is the thing name, which throws when absent.
 */
package app.prirobex.customise

import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.pet.PsModelPet

internal class FragmentArgumentProvider(
    private val owner: AssignPetFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.requireArguments().getBoolean("args_pair_from_settings", false)
        1 -> owner.requireArguments().getParcelableFromBundle("CONST_ARGS_PET", PsModelPet::class.java)
        else -> owner.requireArguments().getString("CONST_THING_NAME")!!
    }
}
