/*
 * Reads one required parcelable from the fragment's arguments: kind 0 yields the access key under
 * ARGS_CSD_ACCESS_KEY, and any other kind yields the pet under CONST_ARGS_PET.
 */
package app.prirobex.customise

import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet

internal class FragmentArgsProvider(
	val fragment: CsdTroubleshootingFragment,
	val kind: Int
) : () -> Any {

	override fun invoke(): Any {
		return when (kind) {
			0 -> {
				// requireArguments throws if the fragment has no arguments, and the !! below
				// throws if the helper returns null.
				val args = fragment.requireArguments()
				args.getParcelableFromBundle("ARGS_CSD_ACCESS_KEY",
					PsCSDAccessKey::class.java
				)!!
			}
			else -> {
				val args = fragment.requireArguments()
				args.getParcelableFromBundle("CONST_ARGS_PET",
					PsModelPet::class.java
				)!!
			}
		}
	}
}
