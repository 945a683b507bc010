/*
 * Shows the pet-choice step of collar onboarding. The fragment reads its base unit name, collar
 * and attach flag from the arguments newInstance writes, and titles itself by that flag. It fills
 * a selectable list with the observed pets after the dog filter. updateSelectedPet redraws the old
 * and new selected rows and enables Next only while a pet is selected, and Next hands control to
 * the listener found in onAttach. Once the view exists, it also observes the view model state and
 * starts a collar lookup.
 */
package app.zallelia.connect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base2.BaseFragment
import app.handlers.SettingsTabHost
import app.ui.petcard.SelectablePetCard as PetListAdapter
import app.dratavel.PetListElement
import net.rensatix.platform.databinding.FragGpsbChoiceOfPetsBinding
import app.ui.common.ViewBindingProperty
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import app.util3.transformWith
import androidx.activity.result.contract.ActivityResultContracts
import net.rensatix.platform.R
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbCollarFoundViewModel

class ChoiceOfPetsFragment : BaseFragment() {

    val binding: FragGpsbChoiceOfPetsBinding by ViewBindingProperty(this, FragGpsbChoiceOfPetsBinding::inflate)

    /**
     * Read lazily from the arguments; the !! throws if the fragment was built without newInstance
     * and the key is absent.
     */
    val thingName by lazy { requireArguments().getString("CONST_THING_NAME")!! }

    /**
     * Uses the same key newInstance writes; onResume logs its collar serial and module id.
     */
    private val petModel by lazy { requireArguments().getParcelableFromBundle<PsGpsbPetCollar>("PET_MODEL_KEY")!! }

    /**
     * Defaults to false when the flag is missing, which picks the pairing titles instead of the
     * attach ones.
     */
    private val isAttachingPet by lazy { requireArguments().getBoolean("CONST_IS_ATTACHING_PET", false) }

    /**
     * Set in onAttach, so it must not be read before the fragment is attached.
     */
    lateinit var listener: ChoiceOfPetsListener

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is created, as the activity result API requires.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GpsbCollarFoundCallbacks(this))

    @get:JvmName("viewModelValue") // so that the explicit getViewModel() keeps the plain getter name
    private val viewModel: PsGpsbCollarFoundViewModel by viewModels()

    fun getViewModel(): PsGpsbCollarFoundViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context; if neither implements
        // ChoiceOfPetsListener, the cast throws.
        listener = parentFragment as? ChoiceOfPetsListener
            ?: context as ChoiceOfPetsListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first, so coming back to this screen logs the event
        // again.
        logEvent("gpsb_ob_collar_found", bundleOf("ps_collar_serial" to petModel.collarSerial, "ps_collar_module" to petModel.moduleId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not stacked when the view is re-created.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigationBackCallback(0, this))
        binding.apply {
            if (isAttachingPet) {
                tvTitle.text = getString(R.string.attach_pet_title)
                tvSubtitle.text = getString(R.string.attach_pet_sub_title)
            } else {
                tvTitle.text = getString(R.string.pairing_choice_of_pets_title)
                tvSubtitle.text = getString(R.string.pairing_choice_sub_title)
            }

            // setHasStableIds runs inside also, before the adapter is assigned to the
            // RecyclerView; calling it after observers are registered would throw.
            rvPets.adapter = PetListAdapter(
                requireContext(),
                PetSelectionCallback(this@ChoiceOfPetsFragment, 0),
                getString(R.string.onboarding_choice_of_pets_all_pets_header),
                null,
                listOf(PsPetType.DOG)
            ).also { it.setHasStableIds(true) }
            rvPets.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        }
        // Starts with nothing selected, which also disables Next until a pet is chosen.
        updateSelectedPet(null)
        binding.btnNext.setOnClickListener { listener.play() }

        binding.swipeRefresh.setOnRefreshListener(GpsbCollarFoundCallbacks(this))

        observeLiveData(viewLifecycleOwner, viewModel.state, false, SettingsTabHost(22, this))
        // The pets to choose from, as the add-pet list shows them: the add-pet card, then the dogs.
        val pets = ((viewModel.repository as app.devices.GpsbProductRepository).petRepo as app.devices.PetRepository).observePets() as io.reactivex.rxjava3.core.Observable<Any>
        // Each pets emission is paired with Unit and turned into a Flowable whose LATEST strategy
        // keeps only the newest list when the consumer lags. The result then goes through
        // DOG_FILTER before the adapter gets it.
        observeLiveData(viewLifecycleOwner, pets.map { Pair<Any, Any>(it, Unit) }.toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
            .transformWith(app.pet.filter.DogObleDex.DOG_FILTER), false) { (binding.rvPets.adapter as PetListAdapter).submitList(it as List<Any?>) }
        subscribeToCollar()
    }

    /**
     * Only the rows holding the previous and the new pet are redrawn, found by equality on
     * PetListElement.pet. If no adapter is attached yet, only the Next button state changes.
     */
    fun updateSelectedPet(selectedPet: PsModelPet?) {

        (binding.rvPets.adapter as? PetListAdapter)?.let {
            // Captured before it is overwritten, so the old row can be redrawn without its
            // selection.
            val prevSelected = it.selectedPet

            it.selectedPet = selectedPet

            // Update prev selected pet.
            if (prevSelected != null) {
                val prevSelectedPosition = it.currentList.indexOfFirst { model ->
                    model is PetListElement && model.pet == prevSelected
                }

                it.notifyItemChanged(prevSelectedPosition)
            }

            // Update newly selected pet.
            if (selectedPet != null) {
                val selectedPosition = it.currentList.indexOfFirst { model ->
                    model is PetListElement && model.pet == selectedPet
                }

                it.notifyItemChanged(selectedPosition)
            }
        }

        binding.btnNext.isEnabled = selectedPet != null
    }

    fun subscribeToCollar() {
        // The same lookup a pull to refresh starts.
        GpsbCollarFoundCallbacks(this).startCollarLookup()
    }

    companion object {
        /** The collar-found screen for [petCollar] of base unit [thingName]; [isAttachingPet] titles it for attaching. */
        fun newInstance(thingName: String, petCollar: PsGpsbPetCollar, isAttachingPet: Boolean) = ChoiceOfPetsFragment().apply {
            // These keys must match the ones the lazy properties read back.
            arguments = bundleOf(
                "CONST_THING_NAME" to thingName,
                "PET_MODEL_KEY" to petCollar,
                "CONST_IS_ATTACHING_PET" to isAttachingPet,
            )
        }
    }
}
