package fencesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.devices.CollarRepository
import app.fences.ui.FenceClickListener
import app.fences.ui.FenceListAdapter
import app.fences.ui.FencesListData
import app.util3.AppUtilsKt
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import fences.FenceChangeEvent
import fences.FenceListAction
import fences.FenceListRefresh
import fences.FenceListUiState
import fences.FenceSelected
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel

/**
 * The LTE fences with their collars. A tapped row (DispatchingLambda kind 10) opens that fence's
 * settings; each change of the stored fences (kind 9) reloads the list.
 */
class FenceListFragment : BaseFragment(), FenceClickListener {
    private val repositorySource: Lazy<PsLteCollarDetailsViewModel> = activityViewModels()

    private val listViewModel: FenceListViewModel by viewModels {
        viewModelFactory { initializer { FenceListViewModel(repositorySource.value.collarRepo as CollarRepository) } }
    }

    private var rvFences: RecyclerView? = null

    fun viewModel(): FenceListViewModel = listViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_lte_fence_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FenceListAdapter(this)
        rvFences = view.findViewById<RecyclerView>(R.id.rvFences)!!.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        observeLiveData(viewLifecycleOwner, viewModel().items, false) { adapter.submitList(it) }
        observeLiveData(viewLifecycleOwner, viewModel().uiState, false) { state -> onUiState(state) }
        observeLiveData(viewLifecycleOwner, viewModel().fenceChanges, false, DispatchingLambda(9, this))
        viewModel().watchFences()
    }

    /** A row was tapped: handled as the adapter's position tap. */
    override fun onFenceClick(item: FencesListData) {
        val adapter = rvFences?.adapter as? FenceListAdapter ?: return
        DispatchingLambda(10, adapter).handlePosition(adapter.currentList.indexOf(item))
    }

    fun handleAction(action: FenceListAction) {
        when (action) {
            FenceListRefresh -> viewModel().refresh()
            else -> Unit
        }
    }

    /** An opened fence shows its settings; the list then goes back to browsing. */
    private fun onUiState(state: FenceListUiState) {
        val selected = state.mode as? FenceSelected ?: return
        val settings = FenceSettingsFragment()
        settings.arguments = bundleOf(FenceSettingsFragment.ARG_FENCE_ID to selected.fence.fenceId)
        parentFragmentManager.beginTransaction()
            .replace(id, settings, FenceSettingsFragment::class.java.name)
            .addToBackStack(null)
            .commit()
        viewModel().uiState.value = state.copy(mode = null)
    }

    override fun onDestroyView() {
        rvFences = null
        super.onDestroyView()
    }
}

/** The fences with their collars: [items] for the list, [uiState] for what a tap means. */
class FenceListViewModel(private val repository: CollarRepository) : PsBaseViewModel() {
    val uiState = MutableLiveData(FenceListUiState())
    val items = MutableLiveData<List<FencesListData>>(emptyList())
    val fenceChanges = MutableLiveData<FenceChangeEvent>()
    private var watchingFences = false

    /** Each change of the stored fences is told as a FenceChangeEvent. */
    fun watchFences() {
        if (watchingFences) return
        watchingFences = true
        // The list reloads on every change, whichever fence changed, so no fence is named.
        disposables.add(AppUtilsKt.ioToMainObservable(repository.observeFences()).subscribe({
            fenceChanges.value = FenceChangeEvent(null)
        }, { /* the stored fences stop changing; the list keeps what it shows */ }))
    }

    /** Reads the fences with their collars again. */
    fun refresh() {
        disposables.add(AppUtilsKt.ioToMainSingle(repository.observeCollarsAndFences().firstOrError()).subscribe({ list ->
            val fences = (list as List<*>).filterIsInstance<PsWelraLixWithCollars>()
            items.value = fences.map { FencesListData(it.fence, it.collars) }
            uiState.value = (uiState.value ?: FenceListUiState()).copy(fences = fences.map { it.fence })
        }, { /* a failed read keeps the list as it is */ }))
    }
}
