/*
 * Lets the user pick the pet for a new collar during LTE onboarding. Every action (a row tap, the
 * add row, a pull, the pets arriving) becomes a ChoosePetState in the view model's events
 * LiveData, and a single observer hands each to the kind 27 drawer. selectPet stores the choice
 * and enables continue. Continue calls associate, which sends the pet-to-collar relation and then
 * posts CollarAssociated or AssociationFailed.
 */
package lteonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.util3.PetRequestBuilders.buildUsePetRelation
import app.util3.getSerializableFromBundle
import app.util3.ioToMainCompletable
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import com.google.gson.JsonArray
import common.mapApiResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ltesettings.AddPet
import ltesettings.AssociationFailed
import ltesettings.ChoosePetIdle
import ltesettings.ChoosePetState
import ltesettings.CollarAssociated
import ltesettings.PetChosen
import ltesettings.PetsLoaded
import ltesettings.PetsLoading
import ltesettings.RefreshDone
import ltesettings.Refreshing
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.viewmodels.pets.PsPetViewModel
import petpicker.ChoosePetAdapter

/** The LTE onboarding step after the found collar: whose collar it is (onboarding opens CollarPetConfirmFragment next). */
typealias CollarPetConfirmFragment = app.lte.onboarding.CollarUpdateFragment

/**
 * The LTE onboarding's choice of the pet that wears the new collar: the pets (and adding one), a
 * pull to refresh and continue, which links the collar to the chosen pet. DispatchingLambda kind
 * 27 draws the view model's events.
 */
class LteChoosePetFragment : BaseFragment() {
    /**
     * requireArguments and the !! throw when newInstance did not set the arguments; a missing
     * product type falls back to GPSLTE_COLLAR.
     */
    private val thingName: String by lazy { requireArguments().getString(ARG_THING_NAME)!! }
    private val productType: PsProductType by lazy {
        requireArguments().getSerializableFromBundle(ARG_PRODUCT_TYPE, PsProductType::class.java) ?: PsProductType.GPSLTE_COLLAR
    }

    /** The LTE onboarding activity, set on attach. */
    var listener: Any? = null

    /**
     * Fragment-scoped; it supplies the pet list and runs the refresh started by a pull.
     */
    private val petViewModel by viewModels<PsPetViewModel>()

    private val chooseViewModel by viewModels<ChoosePetViewModel>()

    /** ActPetEdit adding a pet; the pets list shows it once it is stored. */
    val addPetLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Runs on any result code, cancel included, and only resets the event to ChoosePetIdle.
        chooseViewModel.events.value = ChoosePetIdle
    }

    private var viewBinding: FragLteChoosePetBinding? = null

    fun viewModel(): ChoosePetViewModel = chooseViewModel

    fun binding(): FragLteChoosePetBinding = viewBinding!!

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The context is stored as given; nothing here checks that it implements any listener
        // interface.
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragLteChoosePetBinding.bind(inflater.inflate(R.layout.frag_lte_choose_pet, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()
        val events = viewModel().events
        binding.rvLteChoiceOfPetPets.layoutManager = LinearLayoutManager(requireContext())
        // The pet rows and the add row post events instead of acting, so the kind 27 handler
        // decides what each tap does.
        binding.rvLteChoiceOfPetPets.adapter = ChoosePetAdapter({ pet -> events.value = PetChosen(pet) }, { events.value = AddPet })
        binding.swipeRefresh.setOnRefreshListener {
            // Refreshing is posted before the reload so the pets observer below can answer it with
            // RefreshDone.
            events.value = Refreshing
            petViewModel.refreshPet(thingName)
        }
        // associate does nothing until a pet is selected; selectPet is what enables this button.
        binding.btnLteChoiceOfPetsContinue.setOnClickListener { viewModel().associate(thingName, productType) }
        // Registered before PetsLoading is posted, so the handler also receives that first state.
        observeLiveData(viewLifecycleOwner, events, false, DispatchingLambda(27, this))
        events.value = PetsLoading
        // getPets is cast to a list of PsModelPet without a check. Each delivery first turns a
        // pending Refreshing into RefreshDone, then posts PetsLoaded with the current selection,
        // so a reload keeps the chosen pet marked.
        @Suppress("UNCHECKED_CAST")
        observeLiveData(viewLifecycleOwner, petViewModel.getPets() as LiveData<List<PsModelPet>>, false) { pets ->
            if (events.value == Refreshing) events.value = RefreshDone
            events.value = PetsLoaded(pets, viewModel().selectedPet)
        }
    }

    /** The pet tapped becomes the chosen one; continue is then possible. */
    fun selectPet(pet: PsModelPet) {
        // Kept in the view model so the choice outlives the view; the adapter is told only when it
        // is a ChoosePetAdapter.
        viewModel().selectedPet = pet
        (binding().rvLteChoiceOfPetPets.adapter as? ChoosePetAdapter)?.selectedPet = pet
        binding().btnLteChoiceOfPetsContinue.isEnabled = true
        // Resetting to idle keeps PetChosen from being handled again if the observer is later
        // handed the latest value anew.
        viewModel().events.value = ChoosePetIdle
    }

    fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_THING_NAME = "CONST_THING_NAME"
        private const val ARG_PRODUCT_TYPE = "CONST_PRODUCT_TYPE"

        @JvmStatic
        fun newInstance(thingName: String, productType: PsProductType) = LteChoosePetFragment().apply {
            arguments = bundleOf(ARG_THING_NAME to thingName, ARG_PRODUCT_TYPE to productType)
        }
    }
}

/** The chosen pet and linking the new collar to it. */
class ChoosePetViewModel : ViewModel() {
    /**
     * Starts idle; each new value replaces the last, so an observer that starts later sees only
     * the latest event.
     */
    val events = MutableLiveData<ChoosePetState>(ChoosePetIdle)

    var selectedPet: PsModelPet? = null

    private val disposables = CompositeDisposable()

    /** Links the collar to the chosen pet on the server (one collar-to-pet relation). */
    fun associate(thingName: String, productType: PsProductType) {
        val pet = selectedPet ?: return
        // PetsLoading doubles as the busy state while the request runs.
        events.value = PetsLoading
        // The body is a JSON array holding one relation, built from the thing name, the pet's id
        // and the product type.
        val body = JsonArray().apply { add(buildUsePetRelation(thingName, pet.petId, productType)) }
        // A new service is created on each call; firstOrError takes only the first response, and
        // ignoreElement drops its value so only completion or an error counts.
        disposables.add(app.network.ApiDirectoryServiceFactory.create().addPetsToProduct(body, false).firstOrError()
            .mapApiResponse()
            .ignoreElement()
            .ioToMainCompletable()
            .subscribe({
                // The result carries the thing name, the product type and the chosen pet.
                events.value = CollarAssociated(PsProvisionedCollarAssociatedWithPet(thingName, productType, pet, false))
            }, { events.value = AssociationFailed }))
    }

    override fun onCleared() {
        // clear disposes a pending association request, so its callbacks no longer post events.
        disposables.clear()
    }
}

/** View binding of layout frag_lte_choose_pet, in the shape of the generated ones. */
class FragLteChoosePetBinding(
    private val rootView: View,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val rvLteChoiceOfPetPets: RecyclerView,
    @JvmField val pbContent: View,
    @JvmField val btnLteChoiceOfPetsContinue: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Every lookup ends in !!, so a layout without one of these ids throws
         * NullPointerException here.
         */
        @JvmStatic
        fun bind(root: View) = FragLteChoosePetBinding(
            root,
            root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!,
            root.findViewById<RecyclerView>(R.id.rvLteChoiceOfPetPets)!!,
            root.findViewById<View>(R.id.pbContent)!!,
            root.findViewById<Button>(R.id.btnLteChoiceOfPetsContinue)!!,
        )
    }
}
