/*
 * Runs one of two deferred actions, chosen by kind, which is set by whichever public constructor
 * was used. Kind 0 calls the owner Supplier and clears the stored migrated product when it matches
 * thingName. It then fetches that product through the view model. Kind 1 handles a pet card tap in
 * PetListAdapter, but only when flag and the adapter's addEnabled are both true. get2 runs perform
 * and returns Unit.
 */
package app.rensatix.actions

import app.functional.Supplier
import kotlin.Unit
import app.pets.PetListAdapter
import app.dratavel.PetCardViewHolder
import app.util3.DeviceListCompanion.loadMigratedProduct
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel

class ProductSyncLambda private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val owner: Any,
    private val model: Any?,
    private val thingName: Any?,
) : Lambda<Any?>(0), Supplier {

    constructor(owner: Supplier, model: PsSDTProductViewModel, thingName: String, flag: Boolean) :
        this(0, flag, owner, model, thingName)

    constructor(flag: Boolean, owner: PetListAdapter, model: PsModelPet, thingName: PetCardViewHolder) :
        this(1, flag, owner, model, thingName)

    override fun get2(): Any {
        perform()
        return Unit
    }

    fun perform() {
        when (kind) {
            0 -> {
                (owner as Supplier).get()
                model as PsSDTProductViewModel
                val migrated = loadMigratedProduct()
                val currentThingName = migrated?.product?.thingName
                val name = thingName as String
                // Clearing needs an exact name match, and a missing migrated product or thing name
                // never matches because name is non-null.
                if (currentThingName == name) {
                    model.clearMigratedProduct(false)
                }
                // The fetch runs whether or not the migrated product was cleared, with false and
                // flag passed through.
                model.fetchProduct(name, false, flag)
            }
            else -> {
                if (flag) {
                    val adapter = owner as PetListAdapter
                    if (adapter.addEnabled) {
                        val pet = model as PsModelPet
                        val alreadySelected = adapter.isPetSelected(pet)
                        val listener = adapter.listener
                        // A pet that is already selected is only reported as clicked, so its card
                        // is not rebound and no selection change is sent.
                        if (alreadySelected) {
                            listener.onPetClicked(pet)
                            return
                        }
                        val holder = thingName as PetCardViewHolder
                        // The new state is the inverse of the indicator's current one. For
                        // example, an unselected indicator gives selected true, and that value
                        // drives both the rebind and the listener call.
                        val selected = !holder.selectedIndicator.isSelected
                        adapter.bindPetItem(holder, pet, selected, flag, false)
                        listener.onPetSelectionChanged(pet, selected)
                    }
                }
            }
        }
    }
}
