/*
 * Handles observed values for AssignPetFragment according to `kind`. Kind 0 shows the loading
 * state and refreshes the pet for the current product's thing name. Kind 1 stops pairing, then
 * refreshes in the same way. Any other kind, when a current product exists, replaces the earlier
 * pets subscription, kept in owner.viewModelFactory, and passes the received list together with
 * each pets response to onPetsResponseReceived.
 */
package app.prirobex.customise

import app.util3.observeLiveData
import app.either.ActivityState
import net.rensatix.platform.data.models.prirobex.PsCSDProduct

internal class ViewModelObserverLambda(private val owner: AssignPetFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as ActivityState

                owner.showLoadingState()

                owner.viewModel.currentProduct().value?.let { owner.petViewModel.refreshPet(it.thingName) }
            }

            1 -> {
                value as PsCSDProduct

                owner.viewModel.stopPairing()

                owner.viewModel.currentProduct().value?.let { owner.petViewModel.refreshPet(it.thingName) }
            }

            else -> {
                val productList = value as List<*>?

                if (owner.viewModel.currentProduct().value != null) {
                    val pets = productList!!
                    // Removing the earlier observers first keeps a single pets subscription on the
                    // view lifecycle each time a new list arrives.
                    owner.viewModelFactory?.removeObservers(owner.viewLifecycleOwner)
                    val viewLifecycleOwner = owner.viewLifecycleOwner

                    val petsLiveData = owner.petViewModel.observePets()
                    owner.viewModelFactory = petsLiveData

                    observeLiveData(viewLifecycleOwner, petsLiveData, false) {
                        owner.onPetsResponseReceived(pets, it)
                    }
                }
            }
        }
    }
}
