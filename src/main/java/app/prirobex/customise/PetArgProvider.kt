/*
 * Acts as a function object for ExistingKeyFoundFragment, keyed by index. Indices 0 to 2 run a
 * rescan or transfer action, index 3 returns the access key argument, index 4 returns the existing
 * pet, and any other index returns the new pet.
 */
package app.prirobex.customise

import app.util3.getParcelableFromBundle
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.pet.PsModelPet

class PetArgProvider(private val fragment: ExistingKeyFoundFragment, private val index: Int) :
    () -> Any {

    /**
     * Indices 0 to 2 return Unit, the result of runAction.
     */
    override fun invoke(): Any = when (index) {
        0, 1, 2 ->
            runAction()
        3 ->
            fragment.requireArguments().getParcelableFromBundle<PsCSDAccessKey>("ARGS_CSD_ACCESS_KEY")!!
        4 ->
            petArgument
        else ->
            petArgument
    }

    private fun runAction() {
        when (index) {
            0 -> fragment.onRescanTapped()
            1 -> fragment.onTransferTapped()
            else -> {
                // Index 2 decides by key type: a MICROCHIP key rescans, and any other key
                // transfers.
                when (fragment.accessKey) {
                    PsCSDAccessKey.MICROCHIP -> fragment.onRescanTapped()
                    else -> fragment.onTransferTapped()
                }
            }
        }
    }

    /**
     * Read from the arguments again on every call; the !! throws if the pet is missing.
     */
    private val petArgument: PsModelPet get() = fragment.requireArguments().getParcelableFromBundle<PsModelPet>(
        when (index) {
            4    -> "args_existing_pets"
            else -> "args_new_pets"
        }
    )!!
}
