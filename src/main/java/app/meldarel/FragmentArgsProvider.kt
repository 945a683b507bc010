/*
 * Reads a required parcelable from the fragment's arguments. Mode 0 yields the access key, and any
 * other mode yields the pet. Missing arguments throw in requireArguments, and a missing value
 * throws at the non-null assertion.
 */
package app.meldarel

import app.util3.getParcelableFromBundle
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet

class FragmentArgsProvider(
    @JvmField val f: KeyNotFoundFragment,
    @JvmField val m: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (m) {
        0 -> {
            val bundle = f.requireArguments()
            bundle.getParcelableFromBundle(
                "ARGS_CSD_ACCESS_KEY",
                PsCSDAccessKey::class.java
            )!!
        }
        else -> {
            val bundle = f.requireArguments()
            bundle.getParcelableFromBundle(
                "CONST_ARGS_PET",
                PsModelPet::class.java
            )!!
        }
    }
}
