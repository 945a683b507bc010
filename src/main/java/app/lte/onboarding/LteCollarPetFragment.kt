/*
 * Lists the account's pets for one onboarding collar and draws the view model's pet state. The
 * pets observer puts DefaultPets into petState, and the petLiveState observer renders each state.
 * A DeviceListCompanion state hands its association to the collar update step through the host
 * activity. The thing name and product type are read lazily through PetCollarLambda 4 and 2, after
 * newInstance has set the arguments. The host listener is set in onAttach, before any state can be
 * rendered.
 */
package app.lte.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.collar.state.DefaultPets
import app.collar.state.DeviceListCompanion
import app.collar.state.LoadingPets
import app.collar.state.PetAssociationError
import app.dratavel.PetListElement
import app.dratavel.ViewType
import app.lte.collars.LteCollarPetAdapter
import app.ui.common.ViewBindingProperty
import app.util3.observeLiveData
import app.zallelia.connect.NavigationBackCallback
import device.setup.PetSelection
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.databinding.FragLteSelectPetsBinding
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.views.lte.onboarding.ActLteOnboarding
import viewmodel.base.ViewModelBase

/**
 * LTE onboarding step that links the new collar to one of the account's pets: a tap on a pet
 * chooses it (again clears it), Next links it (PetCollarLambda 0), and once the link is stored the
 * collar update step follows with the collar-pet association.
 */
class LteCollarPetFragment : ViewModelBase() {

    /**
     * Set in onAttach. render casts it to ActLteOnboarding when moving on, so at that point the
     * host must be that activity.
     */
    lateinit var listener: CollarPetListener

    /**
     * Renames the property's JVM getter to viewModelDelegate, so it does not clash with the plain
     * getViewModel() below.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: PsLtePetCollarViewModel by viewModels()

    private val petViewModel by viewModels<PsPetViewModel>()

    val binding: FragLteSelectPetsBinding by ViewBindingProperty(this, FragLteSelectPetsBinding::inflate)

    /**
     * Lazy, so it is resolved on first use, which must come after newInstance has attached the
     * arguments. The lambda's result is cast to String.
     */
    val thingNameArg: String by lazy { PetCollarLambda(this, 4).invoke() as String }

    val productType: PsProductType by lazy { PetCollarLambda(this, 2).invoke() as PsProductType }

    fun getViewModel(): PsLtePetCollarViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred; otherwise the activity must implement CollarPetListener.
        listener = (parentFragment as? CollarPetListener) ?: context as CollarPetListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = LteCollarPetAdapter(LteCollarPetAdapter.PetClickListener(this))
        with(binding) {
            fenceSelectCollarsRv.layoutManager = LinearLayoutManager(requireContext())
            fenceSelectCollarsRv.adapter = adapter
            fenceSelectCollarsSwipeRefresh.isEnabled = false
            // The view model outlives the view, so a pet chosen earlier sets Next's state before
            // any state is rendered.
            btnNext.isEnabled = viewModel.pet != null
            btnNext.setOnClickListener { PetCollarLambda(this@LteCollarPetFragment, 0).invoke() }
        }
        // PetCollarLambda 1 gives a Boolean. Only when it is true is back routed through
        // NavigationBackCallback 13. The callback is tied to the view's lifecycle, so it goes away
        // with the view.
        if (PetCollarLambda(this, 1).invoke() as Boolean) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigationBackCallback(13, this))
        }

        @Suppress("UNCHECKED_CAST")
        observeLiveData(viewLifecycleOwner, petViewModel.observePets() as LiveData<List<PsModelPet>>, false) { pets ->
            // A pets refresh while the link is stored, or once it is, leaves that state in place.
            val state = viewModel.petState.value
            // Otherwise the fresh list replaces the state and keeps the current choice, so a
            // chosen pet stays marked after a reload.
            if (state !is LoadingPets && state !is DeviceListCompanion) viewModel.petState.value = DefaultPets(pets, viewModel.pet)
        }
        observeLiveData(viewLifecycleOwner, viewModel.petLiveState as LiveData<Any?>, false) { state ->
            render(state, adapter)
        }
    }

    private fun render(state: Any?, adapter: LteCollarPetAdapter) {
        // The refresh spinner shows only for LoadingPets. Next needs both a finished load and a
        // chosen pet, so it stays off while loading even when a pet is chosen.
        binding.fenceSelectCollarsSwipeRefresh.isRefreshing = state is LoadingPets
        binding.btnNext.isEnabled = state !is LoadingPets && viewModel.pet != null
        // PetSelection only redraws the existing rows, because the choice lives in the view model.
        // States of other types leave the list as it is.
        when (state) {
            is DefaultPets -> adapter.submitList(state.pets.map { PetListElement(ViewType.PetItem, it as PsModelPet, null) })
            is PetSelection -> adapter.notifyDataSetChanged()
            is PetAssociationError ->
                Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            is DeviceListCompanion -> {
                // Handled once: coming back to this step shows the choice again instead of moving on.
                viewModel.petState.value = PetSelection(viewModel.pet)
                // A new update step is built for each association, which is passed under
                // CONST_NEW_COLLAR.
                val next = CollarUpdateFragment().apply { arguments = bundleOf("CONST_NEW_COLLAR" to state.association) }
                (listener as ActLteOnboarding).replaceFragment(next)
            }
        }
    }

    companion object : CompanionType {
        /**
         * The arguments are set before the fragment is attached, so the lazy reads above find
         * them.
         */
        override fun newInstance(thingName: String, productType: PsProductType, showBackButton: Boolean): LteCollarPetFragment =
            LteCollarPetFragment().apply {
                arguments = bundleOf(
                    "CONST_THING_NAME" to thingName,
                    "CONST_PRODUCT_TYPE" to productType,
                    "CONST_SHOW_BACK_BUTTON" to showBackButton,
                )
            }
    }
}
