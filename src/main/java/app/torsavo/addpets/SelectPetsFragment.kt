/*
 * Shows the pets that can be picked for the thing and starts the add-pets flow. loadData observes
 * two flows of the activity-shared view model, the whole add-pets state and the selected pets. It
 * sends each of them to a SelectPetsObserver with its own index. onDataReady marks the state as
 * loading and asks the view model to load the pets for its thing name. setupViews sets up the
 * two-button dialog and the pet list adapter that the observers later fill.
 */
package app.torsavo.addpets

import app.belnelix.ui.copy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import app.base.binding.BaseBindingFragment
import app.devices.ThingGuard
import net.rensatix.platform.viewmodels.torsavo.dashboard.loadSelectPets
import app.fence2.CallbackObserver
import app.zallelia.connect.PetClickListener
import app.binding.DispatchLambda as BatteryLevelMapping
import app.pets.cards.PetCardStyler
import app.belnelix.ui.SelectPetsUiState
import app.ui.BackPressedReference
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragScf3SelectPetsBinding
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel

class SelectPetsFragment:
	BaseBindingFragment<FragScf3SelectPetsBinding>(SelectPetsInflater.INFLATER)
{
	val viewModelLazy = activityViewModels<PsScf3AddPetsViewModel>()

	override fun loadData()
    {
	    val addPetsStateLiveData = viewModel.addPetsState
	    val addPetsStateLiveData2 = addPetsStateLiveData.asLiveData()
	    // Both observers are tied to viewLifecycleOwner, so they stop receiving values once the
	    // view is destroyed.
	    val addPetsStateDataObserver = CallbackObserver(25, SelectPetsObserver(0, this))
	    addPetsStateLiveData2.observe(viewLifecycleOwner, addPetsStateDataObserver)
	    val selectedPetsFlow = viewModel.selectedPets
	    val selectedPetsLiveData = selectedPetsFlow.asLiveData()
	    val selectedPetsObserver = CallbackObserver(25, SelectPetsObserver(1, this))
	    selectedPetsLiveData.observe(viewLifecycleOwner, selectedPetsObserver)
    }

	override fun onDataReady()
    {
	    val model = viewModel
	    val id = model.thingName
	    if (id != null)
	    {
		    val stateFlow = model.addPetsState
		    // Compare-and-set loop: if another writer changes the state between the read and the
		    // set, the copy is rebuilt from the new value, so no concurrent update is lost. The
		    // cast throws if the state is not a SelectPetsUiState.
		    while (true)
		    {
			    val old = stateFlow.value
			    val new = (old as SelectPetsUiState).copy(loading = true)
			    if (stateFlow.compareAndSet(old, new))
				    break
		    }
		    // The account's pets and the litter box land in addPetsState (loading false again).
		    model.loadSelectPets(id)
	    }
	    else
	    {
		    // Without a thing name nothing is loaded, and the loading flag is left as it was.
		    return
	    }
	}

	override fun setupViews() {
		val listener = listener
		listener?.showTwoButtonDialog(
			getString(R.string.select_cats_title),
			BackPressedReference(4, this),
			BatteryLevelMapping(10, this)
		)

		val binding = binding as FragScf3SelectPetsBinding
		val recyclerView = binding.rvCats
		// With no item animator, the notifyItemChanged calls from the selection observer redraw
		// cards without change animations.
		recyclerView.itemAnimator = null

		val adapter = PetCardStyler(
			requireContext(),
			PetClickListener(this, 1)
		)
		recyclerView.adapter = adapter
	}

	/**
	 * The model is scoped to the activity, so every fragment of the flow reads and writes the same
	 * state.
	 */
	val viewModel: PsScf3AddPetsViewModel
		get() = viewModelLazy.value

	companion object
	{
		@JvmStatic
		fun newInstance(): SelectPetsFragment = SelectPetsFragment()
	}
}
