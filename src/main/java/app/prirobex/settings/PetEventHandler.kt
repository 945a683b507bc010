/*
 * Acts as a one-argument callback for PetsSettingsFragment, with its behavior fixed by kind. Kind
 * 1 stores a product and reloads pets. Kind 2 observes the pet list through a ChangeObserver
 * holding the paired ids. Kind 0 reloads and routes error events to a kind-3 handler. Every other
 * kind maps an ActivityState onto the settings activity's right button.
 */
package app.prirobex.settings

import app.either.ActivityState
import app.either.Left
import app.either.Right
import app.util3.clearActivityBusy
import app.util3.observe as observeActivityState
import app.util3.observeIfPresent
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class PetEventHandler(
    val fragment: PetsSettingsFragment,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Always returns Unit. Kind 0 and kinds 3 and up require value to be an ActivityState, even
     * though the kind-0 path of handle never reads it.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> handle(value as ActivityState)
            1 -> {
                fragment.product = value as PsCSDProduct
                fragment.loadPetsForProduct()
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val pairedPets = value as List<String>
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                observeIfPresent(
                    viewLifecycleOwner,
                    fragment.petViewModel.observePets(),
                    ChangeObserver(0, fragment, pairedPets),
                )
            }
            else -> handle(value as ActivityState)
        }
        return Unit
    }

    fun handle(state: ActivityState) {
        when (kind) {
            0 -> {
                // The currently selected pet is recorded in loadedPets before the reload starts.
                fragment.selectedPet?.let { fragment.loadedPets.add(it) }
                fragment.showLoading()
                fragment.loadPetsForProduct()
                val customiseViewModel = fragment.customiseViewModel
                // The new kind-3 handler receives each error event and lands in the else branch of
                // handle.
                val listener = PetEventHandler(fragment, 3)
                fragment.observeActivityState(
                    customiseViewModel.errorEvents,
                    false,
                    { listener(it) },
                )
            }
            else -> {
                when (state) {
                    is Left -> {
                        fragment.clearActivityBusy()
                        fragment.showNoProductError()
                        (fragment.listener as ActCSDSettings)
                            .binding
                            .btnRightButton
                            .setEnabled(false)
                    }
                    is Right -> {
                        val listener = fragment.listener
                        val enabled = state.value as Boolean
                        (listener as ActCSDSettings)
                            .binding
                            .btnRightButton
                            .setEnabled(enabled)
                        // Busy state is cleared only when the button gets enabled, so a false
                        // value leaves it set. States that are neither Left nor Right change
                        // nothing.
                        if (enabled) {
                            fragment.clearActivityBusy()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
