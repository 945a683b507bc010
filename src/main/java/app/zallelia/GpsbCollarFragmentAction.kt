/*
 * Performs an action for a ChangeCorrectionFragment chosen by caseIndex. Index 1 pushes a
 * correction-level fragment onto the activity's back stack, and index 3 reads the pet collar from
 * the fragment arguments, failing with a NullPointerException if the arguments or the entry are
 * missing. Any other index finishes the host activity.
 */
package app.zallelia

import androidx.fragment.app.commit
import app.callbacks3.ChangeBlCorrectionState
import app.callbacks3.StaticLevelState
import app.functional.Supplier
import app.util3.getParcelableFromBundle
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

class GpsbCollarFragmentAction(
    private val fragment: ChangeCorrectionFragment,
    private val caseIndex: Int,
) : Supplier {
    override fun get2(): Any? = execute()

    private fun execute(): Any? {
        return when (caseIndex) {

            // show the correction level screen
            1 -> {
                fragment.requireActivity().supportFragmentManager.commit {
                    // The starting level is the current static level from blChangeLiveData, or 0
                    // when there is no state or its level state is not static.
                    add(
                        R.id.fl_container,
                        GpsbCorrectionFragmentFactory.newInstance(
                            fragment.petCollar,
                            ((fragment.viewModel.blChangeLiveData.value as ChangeBlCorrectionState?)?.levelState as? StaticLevelState)?.level ?: 0
                        )
                    )
                    // Naming the back-stack entry lets pressing back pop this transaction and
                    // remove the added fragment.
                    addToBackStack(ChangeCorrectionFragment::class.java.simpleName)
                }
            }

            // pet data
            3 -> fragment.arguments?.getParcelableFromBundle(
                key = "PET_MODEL_KEY",
                clazz = PsGpsbPetCollar::class.java
            )!!

            else -> fragment.requireActivity().finish()
        }
    }
}
