/*
 * Runs one click handler of CatsAddedFragment, chosen by the index given at construction. Every
 * index finishes the fragment's listener activity. Index 1 also opens the add-pets screen for the
 * thing named in the current add-pets state.
 */
package app.torsavo.addpets

import app.belnelix.ui.SelectPetsUiState
import net.rensatix.platform.views.torsavo.dashboard.home.addpet.ActScf3AddPets

class AddPetsClickAction(
	private val index: Int,
	private val fragment: CatsAddedFragment
):
	() -> Unit
{
	override fun invoke() {
		runAction()
	}

	fun runAction() {
        when (index) {
            0 -> {
                val activity = fragment.listener
                activity?.finish()
            }

            1 -> {
                val activity = fragment.listener
                activity?.finish()
                // The cast throws if addPetsState holds anything other than a SelectPetsUiState.
                val state = fragment.viewModelLazy.value.addPetsState.value as SelectPetsUiState
                val product = state.product
                val thingName = product?.thingName

                // With no product or no thing name, the activity is only finished and no new
                // screen opens.
                if (thingName != null) {
                    val context = fragment.requireContext()
                    val intent = ActScf3AddPets.createIntent(context, thingName)
                    fragment.startActivity(intent)
                }
            }

            else -> {
                val activity = fragment.listener
                activity?.finish()
            }
        }
    }
}
