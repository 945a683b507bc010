package app.torsavo.addpets

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import app.base.binding.BaseBindingFragment
import app.util3.DialogHelper
import app.util3.getParcelableFromBundle
import extensions.subscribeThrottledClicks
import net.rensatix.platform.R
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.torsavo.formatPetWeight
import net.rensatix.platform.databinding.FragScf3CheckCatWeightBinding
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel
import net.rensatix.platform.views.pets.ActPetEdit

/**
 * The pet step of the litter box 3 add-pets flow for a pet whose weight is to be set: the weight
 * check's Edit, and each picked pet that is not a cat. Edit opens the app's pet editor for the
 * pet (its weight shown here follows the pet list); Yes moves on to the next picked pet, as the
 * weight check does, and after the last one to CatsAddedFragment.
 */
class CollarIntroCompanion : BaseBindingFragment<FragScf3CheckCatWeightBinding>(CheckCatWeightInflater.INFLATER) {

    val viewModel: PsScf3AddPetsViewModel by activityViewModels()

    val pet: PsModelPet by lazy { arguments?.getParcelableFromBundle("CONST_ARGS_PET", PsModelPet::class.java)!! }

    override fun setupViews() {
        binding.text2.text = getString(R.string.cat_added_title_format, pet.profile.name)
    }

    override fun setupListeners() {
        binding.btnEdit.subscribeThrottledClicks { startActivity(ActPetEdit.createIntent(requireContext(), pet)) }
        binding.btnYes.subscribeThrottledClicks {
            val nextPet = viewModel.getNextPet(pet)
            showFragment(
                when {
                    nextPet == null -> CatsAddedFragment()
                    DialogHelper.isCatPet(nextPet) -> CheckCatWeightFragment.newInstance(nextPet)
                    else -> newInstance(nextPet)
                }
            )
        }
    }

    override fun loadData() {
        viewModel.petFlow(pet).asLiveData().observe(viewLifecycleOwner) { current ->
            binding.text3.text = current?.profile?.weight?.formatPetWeight(requireContext()).orEmpty()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(pet: PsModelPet): CollarIntroCompanion =
            CollarIntroCompanion().apply { arguments = bundleOf("CONST_ARGS_PET" to pet) }
    }
}
