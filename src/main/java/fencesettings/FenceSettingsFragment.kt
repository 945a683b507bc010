/*
 * Shows and edits one fence: the fragment reads the fence id from its arguments and has a
 * FenceSettingsViewModel, built on the activity view model's collarRepo, load it. Taps run
 * numbered FenceSettingsAction objects, which either change the view or call the view model. The
 * view model answers by setting FenceSettingsEvent values on events, which the fragment observes
 * for its view's lifetime. Repository work runs on the io scheduler, with results on the main
 * thread, under the view model's disposables.
 */
package fencesettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import actions.LocalDeleteAction
import app.base2.BaseFragment
import app.devices.CollarRepository
import app.util3.AppUtilsKt
import app.util3.observeLiveData
import app.zallelia.velnonix.DispatchingLambda
import fencesettingsevents.ConfirmRemoveFence
import fencesettingsevents.EditFenceCollars
import fencesettingsevents.FenceDetails
import fencesettingsevents.FenceNameSaved
import fencesettingsevents.FenceNameSaving
import fencesettingsevents.FenceRemoved
import fencesettingsevents.FenceSaveEnabled
import fencesettingsevents.FenceSaveFailed
import fencesettingsevents.FenceSettingsEvent
import fencesettingsevents.FenceSettingsIdle
import fencesettingsevents.OpenFenceCollarSettings
import header.ScreenHeader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import net.rensatix.platform.R
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView

/**
 * The settings of one LTE fence, opened from a collar's settings: its name (edited in place),
 * the collars it applies to, the collar's settings and removing the fence. DispatchingLambda
 * kind 8 draws the view model's events.
 */
class FenceSettingsFragment : BaseFragment() {
    /**
     * Read on first use, in onViewCreated's load call; the arguments must carry ARG_FENCE_ID, as
     * FenceListFragment supplies, or the !! throws NullPointerException.
     */
    private val fenceId: String by lazy { requireArguments().getString(ARG_FENCE_ID)!! }

    /** The collar these fence settings were opened for. */
    val thingName: Lazy<String> = lazy { requireArguments().getString("CONST_THING_NAME").orEmpty() }

    /** The settings activity (ActLteSettings), set on attach. */
    var listener: Any? = null

    var header: ScreenHeader? = null

    private val repositorySource: Lazy<PsLteCollarDetailsViewModel> = activityViewModels()

    private val settingsViewModel: FenceSettingsViewModel by viewModels {
        // The factory runs at the first viewModel() call, and the cast throws ClassCastException
        // if collarRepo is not a CollarRepository.
        viewModelFactory { initializer { FenceSettingsViewModel(repositorySource.value.collarRepo as CollarRepository) } }
    }

    private var viewBinding: FragLteFenceSettingsBinding? = null

    fun viewModel(): FenceSettingsViewModel = settingsViewModel

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    fun binding(): FragLteFenceSettingsBinding = viewBinding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context
        header = (context as? android.app.Activity)?.let { ScreenHeader(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragLteFenceSettingsBinding.bind(inflater.inflate(R.layout.frag_lte_fence_settings, container, false))
        viewBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding()
        // Each tap builds a FenceSettingsAction with the row's id and runs it at once; that class
        // maps the ids.
        binding.itemFenceName.setOnClickListener { FenceSettingsAction(this, 0)() }
        binding.btnSave.setOnClickListener { FenceSettingsAction(this, 1)() }
        binding.btnRemoveFence.setOnClickListener { FenceSettingsAction(this, 2)() }
        binding.itemFenceCollars.setOnClickListener { FenceSettingsAction(this, 3)() }
        binding.itemCollarSettings.setOnClickListener { FenceSettingsAction(this, 4)() }
        // Every edit, including the setText in startEditingName, reaches onNameChanged, which
        // decides whether Save is enabled.
        binding.etFenceName.doAfterTextChanged { viewModel().onNameChanged(it?.toString().orEmpty()) }
        observeLiveData(viewLifecycleOwner, viewModel().events, false, DispatchingLambda(8, this))
        // load first drops its earlier subscription, so a recreated view restarts the fence stream
        // rather than adding a second one.
        viewModel().load(fenceId)
    }

    /** Leaves the fence settings. */
    fun close() {
        // Goes through the back dispatcher, so the back-stack entry added when this screen was
        // opened is popped.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** The name row was tapped: the name field opens over it with the current name. */
    fun startEditingName() {
        val binding = binding()
        binding.itemFenceName.hideContent()
        // setText fires the watcher set in onViewCreated: if the row shows the stored name, say
        // Garden, onNameChanged("Garden") posts FenceSaveEnabled(false), matching the disabled
        // button below.
        binding.etFenceName.setText(binding.itemFenceName.value)
        binding.etFenceName.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
        binding.btnSave.isEnabled = false
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_FENCE_ID = "ARG_FENCE_ID"
    }
}

/**
 * The actions of the fence settings: 0 name row, 1 save the name, 2 remove (asks first),
 * 3 the fence's collars, 4 the collar's settings, 7 removal confirmed.
 */
class FenceSettingsAction(val fragment: FenceSettingsFragment, val id: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel()
        when (id) {
            0 -> fragment.startEditingName()
            // The trimmed text is what gets saved.
            1 -> viewModel.saveName(fragment.binding().etFenceName.text.toString().trim())
            2 -> viewModel.confirmRemoval()
            // Does nothing until load has found the fence.
            3 -> viewModel.fence?.let { viewModel.events.value = EditFenceCollars(it) }
            4 -> viewModel.events.value = OpenFenceCollarSettings
            // Id 7 is bound to no button here; it runs once removal is confirmed.
            7 -> viewModel.removeFence()
            else -> throw IllegalArgumentException("FenceSettingsAction id $id")
        }
    }
}

/** Loads one fence with its collars into [events], renames and removes it. */
class FenceSettingsViewModel(private val repository: CollarRepository) : PsBaseViewModel() {
    /**
     * Starts as FenceSettingsIdle, so a new observer first receives an idle value.
     */
    val events = MutableLiveData<FenceSettingsEvent>(FenceSettingsIdle)

    /**
     * Null until load finds the fence; saveName, confirmRemoval and removeFence return without
     * effect meanwhile.
     */
    var fence: PsWelraLixWithCollars? = null

    private var loadSubscription: Disposable? = null

    fun load(fenceId: String) {
        loadSubscription?.let { disposables.remove(it) }
        // The stream stays open, so each change to the stored collars and fences posts fresh
        // details; an emission without this fence leaves fence and events untouched.
        val subscription = AppUtilsKt.ioToMainObservable(repository.observeCollarsAndFences()).subscribe({ list ->
            val found = (list as List<*>).filterIsInstance<PsWelraLixWithCollars>().firstOrNull { it.fence.fenceId == fenceId }
            if (found != null) {
                // The second FenceDetails value is true only when no collar has the fence enabled:
                // two collars with one enabled gives false.
                fence = found
                // A fence a collar has turned on can be neither renamed nor removed.
                events.value = FenceDetails(found.fence.friendlyName, found.collars.none { it.isFenceEnabled })
            }
        }, { events.value = FenceSaveFailed })
        loadSubscription = subscription
        disposables.add(subscription)
    }

    /** The name field changed: saving is allowed for a new, non-blank name. */
    fun onNameChanged(name: String) {
        val current = fence?.fence?.friendlyName
        // With Garden stored, "Yard" enables Save, while "Garden " (trimmed equal) and "  "
        // (blank) do not; before load, current is null, so any non-blank name enables it.
        events.value = FenceSaveEnabled(name.isNotBlank() && name.trim() != current)
    }

    fun saveName(name: String) {
        val fenceId = fence?.fence?.fenceId ?: return
        // Posted before the request, so observers see the saving state until FenceNameSaved or
        // FenceSaveFailed replaces it.
        events.value = FenceNameSaving
        disposables.add(AppUtilsKt.ioToMainCompletable(repository.renameFence(fenceId, name))
            .subscribe({ events.value = FenceNameSaved(name) }, { events.value = FenceSaveFailed }))
    }

    fun confirmRemoval() {
        val name = fence?.fence?.friendlyName ?: return
        events.value = ConfirmRemoveFence(name)
    }

    /** Removes the fence on the server, then from the stored fences. */
    fun removeFence() {
        val fenceId = fence?.fence?.fenceId ?: return
        // andThen starts the local delete only after the server call completes, so a server
        // failure keeps the stored fence and posts FenceSaveFailed.
        val removal = repository.api.removeFence(fenceId)
            .andThen(Completable.fromCallable(LocalDeleteAction(23, repository.fenceDao, fenceId)))
        disposables.add(AppUtilsKt.ioToMainCompletable(removal)
            .subscribe({ events.value = FenceRemoved }, { events.value = FenceSaveFailed }))
    }
}

/** View binding of layout frag_lte_fence_settings, in the shape of the generated ones. */
class FragLteFenceSettingsBinding(
    private val rootView: View,
    @JvmField val itemFenceName: PsSettingRowView,
    @JvmField val etFenceName: EditText,
    @JvmField val btnSave: Button,
    @JvmField val itemFenceCollars: PsSettingRowView,
    @JvmField val itemCollarSettings: PsSettingRowView,
    @JvmField val btnRemoveFence: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup uses !!, so a layout missing any of these ids throws NullPointerException in
         * onCreateView.
         */
        @JvmStatic
        fun bind(root: View) = FragLteFenceSettingsBinding(
            root,
            root.findViewById<PsSettingRowView>(R.id.itemFenceName)!!,
            root.findViewById<EditText>(R.id.etFenceName)!!,
            root.findViewById<Button>(R.id.btnSave)!!,
            root.findViewById<PsSettingRowView>(R.id.itemFenceCollars)!!,
            root.findViewById<PsSettingRowView>(R.id.itemCollarSettings)!!,
            root.findViewById<Button>(R.id.btnRemoveFence)!!,
        )
    }
}
