/*
 * Lets the user choose one pet to pair with a door during product customisation, then hands off to
 * the host activity's next pairing step. Three lists back the screen: petsList holds every stored
 * pet, displayPets holds the adapter's rows, and pairedPets holds the pets already on the door.
 * Observers on the product, the stored pets and the view model's selected pets refill these lists,
 * and each observer then calls refreshPetList, which hides the spinner and redraws the rows.
 * Tapping a row sets petArgument through onPetSelectionChanged, and the button passes that pet to
 * assignSelectedPet. assignSelectedPet casts listener to ActCSDCustomizeProduct, so it only works
 * when that activity hosts the fragment.
 */
package app.prirobex.customise

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.csd.R
import app.pets.PetListAdapter
import app.pets.PetListListener
import app.prirobex.customise.ScanFragmentFactory as FragmentScanPairKey
import app.ui.binding.AssignPetBinding
import app.ui.common.StickyHeaderDecoration
import app.ui.common.ViewBindingProperty
import app.util3.buildPrisaNoBundle
import extensions.fadeIn
import extensions.fadeOutInvisible
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.prirobex.PsCSDProductVariant
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct
import net.rensatix.platform.views.pets.ActPetEdit

class AssignPetFragment : PairInjectableFragment(), PetListListener {
    private val binding: AssignPetBinding by ViewBindingProperty(this, ViewBindingFactory(3))
    val viewModel: PsCSDCustomiseProductViewModel by activityViewModels()
    val petViewModel: PsPetViewModel by viewModels()
    /**
     * Becomes true in onViewCreated when a CONST_PET pet was passed, and can also be changed
     * through openDeepLinkPet.
     */
    private var hasExistingPet = false

    lateinit var listener: CustomiseListener

    /**
     * Read on first use, in onResume; the !! throws if newInstance was bypassed and the argument
     * is missing.
     */
    private val thingName: String by lazy { requireArguments().getString("CONST_THING_NAME")!! }
    /**
     * Null when no pet was passed. Only its presence is checked, in onViewCreated.
     */
    private val initialPet: PsModelPet? by lazy {
        requireArguments().getParcelableFromBundle<PsModelPet>(CONST_PET)
    }

    /** Set by newInstance when the pairing flow must inject the scan again on each resume. */
    private val pairInjected: Boolean by lazy { requireArguments().getBoolean(ARGS_PAIR_INJECTED) }

    /**
     * Every stored pet, as last loaded. assignSelectedPet copies the whole list into the
     * activity's pairedPets.
     */
    private val petsList = ArrayList<PsModelPet>()

    // Rows shown by the adapter
    private val displayPets = ArrayList<PsModelPet?>()
    /**
     * Pets already on the door. onPetSelectionChanged ignores taps on these, and the header text
     * depends on whether this list is empty.
     */
    private val pairedPets = ArrayList<PsModelPet>()
    /**
     * Reset to true on each onViewCreated. While it stays true, every onStop asks the view model
     * to sync pets.
     */
    private var syncOnStop = true

    // Single selection: the pet chosen for pairing
    private var petArgument: PsModelPet? = null

    /** The stored pets' LiveData that ViewModelObserverLambda (kind 2) observes for the door's pet list. */
    var viewModelFactory: LiveData<*>? = null

    /**
     * [productPets] are the door's pets (their ids, as refreshPet loads them), [allPets] every
     * stored pet: all are listed, and the door's ones count as paired.
     */
    fun onPetsResponseReceived(productPets: List<*>, allPets: Any?) {
        // A null allPets gives an empty list, and elements that are not PsModelPet are dropped.
        val pets = (allPets as List<*>?).orEmpty().filterIsInstance<PsModelPet>()
        petsList.clear()
        petsList.addAll(pets)
        displayPets.clear()
        displayPets.addAll(pets)
        pairedPets.clear()
        // A pet counts as paired if productPets holds either its petId or the pet object itself,
        // so either form of list works.
        pairedPets.addAll(pets.filter { productPets.contains(it.petId) || productPets.contains(it) })
        refreshPetList(emptyList(), true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority over the activity; if neither implements
        // CustomiseListener, the cast throws when the fragment attaches.
        listener = parentFragment as? CustomiseListener ?: context as CustomiseListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        // Runs before super.onResume, on every resume and not only the first, but only when
        // pairInjected was set.
        if (pairInjected) viewModel.scanInject()
        super.onResume()
        // The firmware is read null-safely, so the event is still logged before the product has
        // loaded.
        logEvent(
            "csd_pet_pairing",
            buildPrisaNoBundle(
                thingName,
                viewModel.getProduct()
                    .value?.shadow?.systemStatus?.firmware
            )
        )
    }

    override fun onStop() {
        super.onStop()
        // Skipped only if syncOnStop has been cleared.
        if (syncOnStop) viewModel.syncPets()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (initialPet != null) hasExistingPet = true
        syncOnStop = true
        // Starting state: the no-pets instruction text, the spinner, and a hidden list until the
        // first refreshPetList shows it.
        updateHeader(false)
        showLoadingState()
        binding.rvPetsList.fadeOutInvisible()
        binding.rvPetsList.apply {
            layoutManager = LinearLayoutManager(this@AssignPetFragment.context)
            // The adapter holds displayPets itself, so refilling that list and notifying the
            // adapter updates the rows without making a new adapter. Only single selection is used
            // here.
            adapter = PetListAdapter(
                displayPets,
                requireContext(),
                this@AssignPetFragment,
                null,
                /* multiSelect = */ false,
                /* useAccessKey = */ true,
                getString(R.string.pairpet_title_petlist),
                getString(R.string.pairpet_petlist_subtitle),
                R.drawable.bg_pet_circle_green_section,
                R.drawable.bg_pet_circle_green_checked,
                R.drawable.bg_pet_circle_green_check
            )
            addItemDecoration(StickyHeaderDecoration(this@AssignPetFragment.context, 60))
        }

        // Back pops this step off the parent's back stack instead of leaving the activity; tying
        // the callback to viewLifecycleOwner removes it with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        binding.button.setOnClickListener { assignSelectedPet() }

        binding.input.setOnClickListener { onAddPetClicked() }

        // A product change only redraws; none of the lists are altered.
        viewLifecycleOwner.observeLiveData(viewModel.getProduct(), false) {
            refreshPetList(emptyList(), true)
        }

        // New stored pets replace both petsList and displayPets, while pairedPets is kept.
        viewLifecycleOwner.observeLiveData(petViewModel.pets, false) { pets ->
            petsList.clear()
            petsList.addAll(pets as List<PsModelPet>)
            displayPets.clear()
            displayPets.addAll(pets)
            refreshPetList(emptyList(), true)
        }

        // The view model's selected pets become the paired set.
        viewLifecycleOwner.observeLiveData(viewModel.selectedPets, false) { pets ->
            pairedPets.apply() {
                clear()
                addAll(pets)
            }
            refreshPetList(emptyList(), true)
        }

        // loadPets runs here only if the product is already cached at this moment; otherwise the
        // rows arrive through the observers above.
        viewModel.refreshProduct()
        viewModel.getProduct().value?.let { product ->
            petViewModel.loadPets(product.thingName)
        }
    }

    fun assignSelectedPet() {
        // Does nothing with no selection; refreshPetList also keeps the button disabled in that
        // case.
        val pet = petArgument ?: return
        val actCustomise = listener as ActCSDCustomizeProduct

        // The activity's list is replaced with every stored pet, not just the chosen one.
        actCustomise.pairedPets.apply() {
            clear()
            addAll(petsList)
        }

        // When the broker is disconnected, only a reconnect is requested and no next step is
        // started from here.
        if (!actCustomise.viewModel.isBrokerConnected()) {
            actCustomise.reconnectBroker({ actCustomise.onBrokerReconnected() }, true)
        } else {
            val variant = actCustomise.viewModel.getProduct().value?.shadow?.productVariant

            // A missing variant counts as not LARGE. For example, a non-LARGE door and a pet whose
            // type is not DOG's species opens key access with the pet under "args_pet"; a LARGE
            // door, or a dog, injects the scan and opens the FOB_KEY scan with the pet.
            val fragment = if (variant != PsCSDProductVariant.LARGE &&
                pet.profile.petType != PsPetType.DOG.species
            ) {
                CsdKeyAccessFragment().apply {
                    arguments = bundleOf("args_pet" to pet)
                }
            } else {
                actCustomise.viewModel.scanInject()
                FragmentScanPairKey.newInstance(PsCSDAccessKey.FOB_KEY, pet, false)
            }
            actCustomise.startFragment(fragment)
        }
    }

    override fun getPets(): ArrayList<PsModelPet> {
        // Returns a new list holding zero or one pet: the current selection.
        val onSelectedPet = petArgument
        return ArrayList<PsModelPet>().let { pets ->
            onSelectedPet?.run {
                pets.add(this)
            }
            pets
        }
    }

    /**
     * Returns the live list itself, so callers see later refills.
     */
    override fun getSelectedPets(): ArrayList<PsModelPet> = pairedPets

    override fun onPetClicked(item: PsModelPet) {
        // Nothing
    }

    override fun onPetSelectionChanged(item: PsModelPet, selected: Boolean) {
        // The selection changes only for pets that are not already paired. Any deselect event
        // clears it, even one for a pet other than the chosen one; a tap on a paired pet keeps the
        // previous choice.
        petArgument = when {
            pairedPets.find { it.petId == item.petId } == null -> when {
                selected -> item
                else     -> null
            }
            else                                                    -> petArgument
        }
        // Rows of every other pet are redrawn so an earlier selection is cleared
        refreshPetList(
            displayPets.mapIndexedNotNull { index, pet ->
                index.takeIf { pet?.petId != item.petId }
            },
            false
        )
    }

    /**
     * Opens the pet editor to add a new pet.
     */
    override fun onAddPetClicked() {
        startActivity(ActPetEdit.createIntent(requireContext(), null))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshPetList(updates: List<Int>, refresh: Boolean) {
        binding.pbLoadingContent.fadeOutInvisible()
        binding.tvTitle.fadeIn()
        binding.rvPetsList.fadeIn()
        // Called after every list change, so the button is enabled exactly while a pet is
        // selected.
        binding.button.isEnabled = petArgument != null
        when {
            // A full rebind comes first when refresh is set, followed by one notification per
            // index in updates.
            refresh -> binding.rvPetsList.adapter?.notifyDataSetChanged()
        }
        for (index in updates) {
            binding.rvPetsList.adapter?.notifyItemChanged(index)
        }
        // The instruction text follows whether any pet is already paired.
        updateHeader(pairedPets.isNotEmpty())
    }

    private fun updateHeader(hasPet: Boolean) {
        binding.tvTitle.run {
            // The title is always the same; only the instruction on input changes.
            text = getString(app.csd.R.string.assign_pet_title)
            if (!hasPet) {
                binding.input.text = getString(app.csd.R.string.assign_pet_instruction_no_pets)
            } else {
                binding.input.text = getString(app.csd.R.string.assign_pet_instruction)
            }
        }
    }

    /**
     * Used only from onViewCreated, until the first refreshPetList replaces it.
     */
    fun showLoadingState() {
        binding.tvTitle.fadeOutInvisible()
        binding.pbLoadingContent.fadeIn()
        binding.button.isEnabled = false
        binding.rvPetsList.fadeOutInvisible()
    }

    // The pets-list callback (androidx.lifecycle.w0_2 code 20) reads and refills these.

    /** The pet chosen for pairing (the single selection). */
    var pendingPet: PsModelPet?
        get() = petArgument
        set(value) { petArgument = value }

    /** The rows the adapter shows: the unpaired pets, then the trailing null "add pet" row. */
    val displayedPets: ArrayList<PsModelPet?> get() = displayPets

    /** Every stored pet, as last loaded. */
    val allPets: ArrayList<PsModelPet> get() = petsList

    /** Whether the CONST_PET pet is still to be opened (once). */
    var openDeepLinkPet: Boolean
        get() = hasExistingPet
        set(value) { hasExistingPet = value }

    /**
     * Public entry point for the same redraw.
     */
    fun showPets(updates: List<Int>, refresh: Boolean) = refreshPetList(updates, refresh)

    fun binding(): AssignPetBinding = binding

    /** Cleared when the found key is confirmed (KeyFoundClickListener2). */
    @JvmField var waitingForConfirm = false

    /** Whether the pairing was opened for one pet or a rescan (pairInjected), so the screen closes when it completes. */
    @JvmField val fromSettingsDelegate: Lazy<Boolean> = lazy { pairInjected }

    /** The customisation view model (the activity's), for KeyFoundClickListener2. */
    fun getCustomiseViewModel(): PsCSDCustomiseProductViewModel = viewModel

    /** The close button (KeyFoundClickListener2 0): this step goes off the screen. */
    fun close() = closeScreen()

    companion object {
        const val CONST_PET = "CONST_ARGS_PET"
        const val ARGS_PAIR_INJECTED = "args_pair_injected"

        /** Pet assignment for the door thingName; pet, when given, is preselected. */
        fun newInstance(thingName: String, pairInjected: Boolean, pet: PsModelPet? = null): AssignPetFragment =
            AssignPetFragment().apply {
                // A null pet is stored as a null value, so initialPet reads back as null.
                arguments = bundleOf(
                    "CONST_THING_NAME" to thingName,
                    ARGS_PAIR_INJECTED to pairInjected,
                    CONST_PET to pet
                )
            }
    }
}
