/*
 * Supplies either a button action or an argument value for FenceSaveErrorFragment, chosen by mode.
 * Mode 0 finishes the saving activity, and mode 1 starts a BLE-only save again for this collar's
 * stored fence. Modes 2 to 4 read the collar name, the thing name and the fence from the
 * arguments. Action modes return Unit, so the same type serves as both a click handler and a lazy
 * initializer.
 */
package app.welralix

import app.functional.Supplier
import app.util3.CollectionsHelper
import app.util3.getParcelableFromBundle
import collar.support.SaveMode
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.savingfence.ActLteCollarSavingFence

internal class FenceSaveErrorLambda(private val mode: Int, private val fragmentFields: FenceSaveErrorFragment) : Supplier {
    override fun get2(): Any? = when (mode) {
        0, 1 -> {
            if (mode == 0) {
                (fragmentFields.listener as ActLteCollarSavingFence).finish()
            } else {
                val listener = fragmentFields.listener
                val fenceName = fragmentFields.collarThingName.value as String
                val fence = fragmentFields.fence.value as PsWelraLix
                val activity = listener as ActLteCollarSavingFence
                // Passes the thing name as a one-element list, an empty second list and the
                // BLE-only save mode value, together with the stored fence.
                activity.showSavingFragment(CollectionsHelper.singletonListOf(fenceName), emptyList(), SaveMode.SAVE_BLE_ONLY.getValue(), fence, true)
            }
            Unit
        }
        2, 3 -> {
            val key = if (mode == 2) "ARG_COLLAR_NAME" else "CONST_COLLAR_THING_NAME"
            // The non-null assertion throws NullPointerException when the key is absent from the
            // arguments.
            fragmentFields.requireArguments().getString(key)!!
        }
        else -> fragmentFields.requireArguments().getParcelableFromBundle("CONST_LTE_FENCE", PsWelraLix::class.java)!!
    }
}
