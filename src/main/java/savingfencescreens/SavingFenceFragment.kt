package savingfencescreens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base2.BaseFragment
import app.dratavel.SavingFenceViewData
import app.dratavel.SyncActionListener
import app.dratavel.SyncItemAdapter
import app.dratavel.SyncStatus
import app.util.hasBackgroundLocationPermission
import app.util.hasPreciseLocationPermission
import app.util3.getParcelableFromBundle
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import collar.support.SaveMode
import fencedialogs.BackgroundLocationListener
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel
import savingfence.RequestBackgroundPermission
import savingfence.RequestLocationPermission
import savingfence.SaveError
import savingfence.SaveFailed
import savingfence.SaveSucceeded
import savingfence.SavingFenceClosed
import savingfence.SavingFenceFinished
import savingfence.SavingFenceState
import savingfence.SavingInProgress
import sheets.BaseSheetDialogFragment

/**
 * Saves a fence to its collars and shows how each pet's collar is getting on; the saving itself
 * is the fence saving activity's (PsLteSavingFenceListViewModel). DispatchingLambda kind 13 draws
 * the states. The arguments are the ones ActLteCollarSavingFence gives its saving screens.
 */
class SavingFenceFragment : BaseFragment(), BackgroundLocationListener, SyncActionListener {
    private val thingNamesToAdd: List<String> by lazy { requireArguments().getStringArrayList("args_collar_thingNames_add").orEmpty() }
    private val thingNamesToDisable: List<String> by lazy { requireArguments().getStringArrayList("args_collar_thingNames_disable").orEmpty() }
    private val fence: PsWelraLix by lazy { requireArguments().getParcelableFromBundle("CONST_BOUNDARY", PsWelraLix::class.java)!! }
    private val savingMode: SaveMode by lazy {
        val mode = requireArguments().getInt("args_collar_saving_mode", SaveMode.SAVE_BLE_ONLY.value)
        SaveMode.entries.first { it.value == mode }
    }
    private val isSwitchingOrFixing: Boolean by lazy { requireArguments().getBoolean("extra_is_switching_or_fixing_fence") }

    /** The fence saving activity, set on attach. */
    var listener: Any? = null

    /** The permission dialog on screen, if any. */
    var dialog: DialogFragment? = null

    private var retries = 0

    private val saving: Lazy<PsLteSavingFenceListViewModel> = activityViewModels()

    private val savingViewModel: SavingFenceViewModel by viewModels {
        viewModelFactory { initializer { SavingFenceViewModel(saving.value) } }
    }

    private var viewBinding: FragLteSavingFenceBinding? = null

    fun viewModel(): SavingFenceViewModel = savingViewModel

    fun binding(): FragLteSavingFenceBinding = viewBinding!!

    /** The save was tried again at least once. */
    fun isRetry(): Boolean = retries > 0

    /** The screen shown, for the analytics. */
    fun trackScreen(name: String) = logEvent(name)

    fun dismissDialog() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    /** Saves again: the permissions are checked first. */
    fun retry() {
        retries++
        save()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context
        // The location sheet answers through onResult: a grant goes on with the save.
        childFragmentManager.addFragmentOnAttachListener { _, child ->
            if (child is BaseSheetDialogFragment && child !is fencedialogs.BackgroundLocationDialog) {
                child.onResult = { granted -> if (granted) save() else viewModel().state.value = SavingFenceClosed }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragLteSavingFenceBinding.bind(inflater.inflate(R.layout.frag_lte_saving_fence, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()
        binding.rvPetsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPetsList.adapter = SyncItemAdapter(this)
        binding.btnDone.setOnClickListener { viewModel().state.value = SavingFenceFinished }
        binding.btnCancel.setOnClickListener { viewModel().state.value = SavingFenceClosed }
        observeLiveData(viewLifecycleOwner, viewModel().state, false, DispatchingLambda(13, this))
        viewModel().watch()
        if (viewModel().state.value == null) save()
    }

    /** Location first, then background location; with both the fence is saved. */
    private fun save() {
        val context = requireContext()
        when {
            !hasPreciseLocationPermission(context) -> viewModel().state.value = RequestLocationPermission
            !hasBackgroundLocationPermission(context) ->
                viewModel().state.value = RequestBackgroundPermission(viewModel().pendingCollars)
            else -> viewModel().save(thingNamesToAdd, thingNamesToDisable, savingMode, fence, isSwitchingOrFixing)
        }
    }

    override fun onBackgroundLocationResult(granted: Boolean) {
        // Without the background permission the fence is still saved; it then warns only while the app is open.
        viewModel().save(thingNamesToAdd, thingNamesToDisable, savingMode, fence, isSwitchingOrFixing)
    }

    /** A failed pet's row: its collar is saved again. */
    override fun onItemAction(savingFenceViewData: SavingFenceViewData) {
        retries++
        saving.value.saveFence(savingFenceViewData.thingName)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}

/** The saving of the activity's PsLteSavingFenceListViewModel, told as SavingFenceStates. */
class SavingFenceViewModel(private val saving: PsLteSavingFenceListViewModel) : androidx.lifecycle.ViewModel() {
    val state = MutableLiveData<SavingFenceState>()

    /** The collars waiting for the background permission answer. */
    var pendingCollars: List<PsLteCollar> = emptyList()

    private val rows = androidx.lifecycle.Observer<List<SavingFenceViewData>> { list -> onRows(list) }

    fun watch() {
        saving.fenceList.removeObserver(rows)
        saving.fenceList.observeForever(rows)
    }

    fun save(add: List<String>, disable: List<String>, mode: SaveMode, fence: PsWelraLix, isSwitchingOrFixing: Boolean) {
        state.value = SavingInProgress
        saving.saveViewData(add, disable, mode, fence, isSwitchingOrFixing)
    }

    /** Where the saving stands, the state the screen rests in between one-shot states. */
    private var progress: SavingFenceState = SavingInProgress

    /** The one-shot state was handled: the screen goes back to where the saving stands. */
    fun clearEvent() {
        state.value = progress
    }

    private fun onRows(list: List<SavingFenceViewData>) {
        if (list.isEmpty()) return
        progress = when {
            list.any { it.status == SyncStatus.IN_QUEUE || it.status == SyncStatus.IN_PROGRESS } -> SavingInProgress
            list.all { it.status == SyncStatus.SUCCESS } -> SaveSucceeded(list)
            list.all { it.status == SyncStatus.ERROR } -> SaveError(list)
            else -> SaveFailed(list)
        }
        state.value = progress
    }

    override fun onCleared() {
        saving.fenceList.removeObserver(rows)
    }
}

/** View binding of layout frag_lte_saving_fence, in the shape of the generated ones. */
class FragLteSavingFenceBinding(
    private val rootView: View,
    @JvmField val pbLoadingContent: View,
    @JvmField val llTextContainer: View,
    @JvmField val tvTitle: TextView,
    @JvmField val tvMessage: TextView,
    @JvmField val rvPetsList: RecyclerView,
    @JvmField val btnDone: Button,
    @JvmField val btnCancel: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = FragLteSavingFenceBinding(
            root,
            root.findViewById<View>(R.id.pbLoadingContent)!!,
            root.findViewById<View>(R.id.llTextContainer)!!,
            root.findViewById<TextView>(R.id.tvTitle)!!,
            root.findViewById<TextView>(R.id.tvMessage)!!,
            root.findViewById<RecyclerView>(R.id.rvPetsList)!!,
            root.findViewById<Button>(R.id.btnDone)!!,
            root.findViewById<Button>(R.id.btnCancel)!!,
        )
    }
}
