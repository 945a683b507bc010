/*
 * Shows the weight check for one pet, passed in the fragment arguments under CONST_ARGS_PET.
 * petLazy reads the pet back on first use through PetCheckClickAction kind 2. The other kinds
 * handle the yes click (0), the edit click (1) and the dialog action (3). loadData observes the
 * view model's flow for that pet for as long as the view lives, and setupViews puts the pet's name
 * into the title.
 */
package app.torsavo.addpets

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import app.base.binding.BaseBindingFragment
import app.fence2.CallbackObserver
import app.pet.edit.MultiCallback
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.databinding.FragScf3CheckCatWeightBinding
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel

class CheckCatWeightFragment:
	BaseBindingFragment<FragScf3CheckCatWeightBinding>(CheckCatWeightInflater.INFLATER)
{
	val viewModelLazy = activityViewModels<PsScf3AddPetsViewModel>()

	/**
	 * Kind 2 throws when there are no arguments or no pet is read from them, so the fragment has
	 * to be created through newInstance.
	 */
	val petLazy = lazy { PetCheckClickAction(2, this).invoke() as PsModelPet }

	override fun setupListeners() {
		val binding = binding as FragScf3CheckCatWeightBinding
		val button = binding.btnYes
		button.subscribeThrottledClicks(PetCheckClickAction(0, this))
		val button2 = binding.btnEdit
		button2.subscribeThrottledClicks(PetCheckClickAction(1, this))
	}

	override fun loadData() {
		val viewModel = viewModelLazy.value
		val pet = petLazy.value
		// asLiveData turns the flow into LiveData, so observing with viewLifecycleOwner stops
		// updates once the view is destroyed.
		val petLiveData = viewModel.petFlow(pet).asLiveData()
		val callback = MultiCallback<PsModelPet?, Any?>(21, this)
		val observer = CallbackObserver(24, callback)
		petLiveData.observe(viewLifecycleOwner, observer)
	}

	override fun setupViews() {
        val activity = listener
        if (activity != null) {
            activity.showTwoButtonDialog(null, null, null, PetCheckClickAction(3, this))
        }
        val binding = binding as FragScf3CheckCatWeightBinding
        binding.text2.text = getString(R.string.cat_added_title_format, petLazy.value.profile.name)
    }

	/** Back from the weight check returns to the previous step. */
	fun handleBackPress() {
		// Forwards to the activity's back dispatcher, so any registered back callbacks run before
		// the default back handling.
		requireActivity().onBackPressedDispatcher.onBackPressed()
	}

	companion object
	{
		/** The weight check of [pet] (read back by PetCheckClickAction kind 2). */
		@JvmStatic
		fun newInstance(pet: PsModelPet): CheckCatWeightFragment =
			CheckCatWeightFragment().apply { arguments = bundleOf("CONST_ARGS_PET" to pet) }
	}
}
