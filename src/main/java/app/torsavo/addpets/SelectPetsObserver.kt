/*
 * Applies the view model's emissions to SelectPetsFragment: index 0 takes the whole
 * SelectPetsUiState and any other index takes the list of selected pets. For the state, it
 * navigates to the first pet when navigateToNext is set and then clears that flag, and it shows
 * the error dialog on error. It also switches between progress bar and list by the loading flag,
 * sets the product name and submits the pets. For the selection, it refreshes the cards whose
 * selection changed and enables the dialog's positive button only while at least one pet is
 * selected.
 */
package app.torsavo.addpets

import app.belnelix.ui.copy
import app.base.binding.BaseBindingFragment
import app.pets.cards.PetCardStyler
import app.dratavel.PetListElement
import app.belnelix.ui.SelectPetsUiState
import app.ui.binding.TwoButtonDialogBinding
import app.util3.DialogHelper
import app.util3.WifiSelectListener
import extensions.animateVisibility
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.torsavo.PsScf3ProductKt.defaultScf3FriendlyName
import net.rensatix.platform.databinding.FragScf3SelectPetsBinding

class SelectPetsObserver(
	private val index: Int,
	private val owner: SelectPetsFragment
): (Any) -> Unit
{
	override fun invoke(o0: Any)
    {
	    when (index) {
		    0 -> {
			    val state = o0 as SelectPetsUiState
			    val binding = owner.binding as FragScf3SelectPetsBinding
			    if (state.navigateToNext)
			    {
				    // getNextPet(null) gives the first pet: a cat starts at its weight check and
				    // any other pet at the collar intro. With no pet nothing is shown, but the
				    // flag is still cleared.
				    val firstPet = owner.viewModel.getNextPet(null)
				    if (firstPet != null)
				    {
					    val nextFragment: BaseBindingFragment<*> = if (DialogHelper.isCatPet(firstPet)) {
						    CheckCatWeightFragment.Companion.newInstance(firstPet)
					    } else {
						    CollarIntroCompanion.Companion.newInstance(firstPet)
					    }
					    BaseBindingFragment.showFragment(owner, nextFragment)
				    }

				    // Clear the navigation flag so it is handled only once
				    val viewModel = owner.viewModel
				    val stateFlow = viewModel.addPetsState
				    // Same compare-and-set loop as in the fragment. Without resetting the flag,
				    // every later emission of the state would navigate again.
				    while (true)
				    {
					    val oldState = stateFlow.value
					    val newState = (oldState as SelectPetsUiState).copy(navigateToNext = false)
					    if (stateFlow.compareAndSet(oldState, newState))
						    break
				    }
			    }
			    if (state.error)
			    {
					owner.showErrorDialog()
				}
			    val progressBar = binding.pbLoading
			    progressBar.animateVisibility(state.loading)
			    val recyclerView = binding.rvCats
			    recyclerView.animateVisibility(!state.loading)
			    val product = state.product
			    val friendlyName = product?.friendlyName
			    val displayName = defaultScf3FriendlyName(friendlyName, owner.requireContext())
			    binding.text.text = displayName
			    val adapter = recyclerView.adapter as? PetCardStyler
			    adapter?.submitList(WifiSelectListener.toItems(state.pets))
		    }

		    else -> {
			    val pets = o0 as List<PsModelPet>
			    val binding = owner.binding as FragScf3SelectPetsBinding
			    val adapter = binding.rvCats.adapter as? PetCardStyler
			    if (adapter != null)
			    {
				    val selectedPets = adapter.selectedPets
				    // Finds a pet that was selected before but is missing from the new list, which
				    // means it was deselected. Only the first such pet is found and refreshed.
				    val previouslySelected = selectedPets.firstOrNull({ it !in pets })
				    if (previouslySelected != null) {
					    val submitList = adapter.currentList
					    // Linear search of the current list for the card holding that pet. The
					    // index ends at -1 when no PetListElement matches.
					    var index = 0
					    while (true) {
						    if (index >= submitList.size) {
							    index = -1
							    break
						    }
						    if ((submitList[index] as? PetListElement)?.pet == previouslySelected) {
							    break
						    }
						    index = index + 1
					    }
					    adapter.notifyItemChanged(index)
				    }

				    // The adapter's selection set is replaced by the new list, and then every
				    // selected card is refreshed. For example, going from [A, B] to [B], A is
				    // found as removed and refreshed, and then B is refreshed.
				    selectedPets.clear()
				    selectedPets.addAll(pets)

				    for (pet in pets) {
					    val submitList = adapter.currentList
					    var index = 0
					    while (true) {
						    if (index >= submitList.size) {
							    index = -1
							    break
						    }
						    if ((submitList[index] as? PetListElement)?.pet == pet) {
							    break
						    }
						    index = index + 1
					    }
					    adapter.notifyItemChanged(index)
				    }
			    }

			    val listener = owner.listener
			    if (listener != null)
			    {
				    val enableButton = pets.isNotEmpty()
				    // The cast throws if the listener's dialog binding is not a
				    // TwoButtonDialogBinding.
				    val dialogBinding = listener.dialogBindingLazy.value as TwoButtonDialogBinding
				    dialogBinding.positiveButton.isEnabled = enableButton
			    }
		    }
	    }
    }
}
