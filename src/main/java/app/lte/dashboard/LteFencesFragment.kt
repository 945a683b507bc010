/*
 * Shows the fences of an LTE device, runs the screen's guided tour and works out the location
 * permission state. onAttach stores the host ActLteHome. onViewCreated then sets up the list
 * adapter, four view-model observers and the click handlers, and starts the first collar load
 * while the view model is still Initial. onResume works out the permission state, reports the INIT
 * dashboard step and reloads on every resume after the first. Changes in the tour view's state go
 * through onTourStateChanged, which switches the overlay, list and create-fence views and updates
 * the view model's tour flags; onStop closes a tour that is still active as completed.
 */
package app.lte.dashboard

import app.callbacks.ButtonDialog
import app.fences.ui.FenceClickListener
import app.fences.ui.FenceListAdapter
import app.fences.ui.FencesListData
import app.fences.ui.FenceSelectionHost
import app.base2.trackScreen
import app.lifecycle.toLiveData
import app.logging.Forest
import app.lte.fence.DashboardStep
import app.lte.fence.DashboardStepEvent
import app.lte.fence.FenceCollarFetcher
import app.lte.fence.FenceCollarsErrorHandler
import app.lte.fence.FenceCollarsProgressHandler
import app.lte.fence.FenceCollarsResultHandler
import app.lte.fence.FenceOtaResultHandler
import app.lte.fence.FenceScreenLoaded as FencesLoaded
import app.lte.fence.GuidedTourState
import app.lte.fence.Initial
import app.lte.fence.Loading
import app.lte.fence.ThrowableForwarder
import app.lte.fence.TourCompleted
import app.lte.fence.TourOverlayDismissed
import app.lte.fence.TourSkipped
import app.lte.fence.TourStepShown
import app.lte.home.BlePermissionActivity as LteActivityBase
import app.permissions.DeniedPermanentlyState
import app.permissions.DeniedState
import app.permissions.GrantedState
import app.permissions.NotGrantedState
import app.prefs.AppPreferences as Prefs
import app.ui.common.ViewBindingProperty
import app.util3.LocationPermissionState
import app.util3.applyObservableSchedulers
import app.util3.applySingleSchedulers
import extensions.gone
import app.util3.hasFineLocationPermission
import app.util3.isPermissionPermanentlyDenied
import app.util3.makeVisible
import app.util3.reveal
import app.util3.setEnabledWithAlpha
import app.util3.setOnDebouncedClickListener
import net.rensatix.platform.R
import net.rensatix.platform.databinding.FragLteFencesBinding
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel
import net.rensatix.platform.views.lte.dashboard.ActLteHome
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.update

/**
 * Fragment that shows the fences of an LTE device.
 *
 * @see LteActivityBase
 * @see FenceSelectionHost
 * @see ButtonDialog.Listener
 */
class LteFencesFragment : LteActivityBase(), FenceSelectionHost, FenceClickListener,
                          ButtonDialog.Listener {

    /**
     * The [ActLteHome] instance associated with this fragment.
     */
    private lateinit var lteHomeActivity: ActLteHome

    /**
     * Cleared whenever the fragment is stopped.
     */
    var isTourDisplayed = false

    /**
     * The ViewModel that manages the data and logic for the fences of the LTE device.
     */
    val viewModel: PsWelraLixViewModel by viewModels()

    /**
     * View binding for the fences screen.
     */
    val binding: FragLteFencesBinding by ViewBindingProperty(this, FragLteFencesBinding::inflate)

    /** The view model under the name the dashboard actions (FenceDashboardAction) use. */
    val fenceViewModel: PsWelraLixViewModel get() = viewModel

    /** A tap on a fence row opens that fence. */
    override fun onFenceClick(item: FencesListData) {
        // Only the fence of the tapped row is passed on; the rest of the list item is not used.
        viewModel.onFenceClicked(item.fence)
    }

    override fun getStartFlag(): Boolean? =
        false

    override fun onCollarSelected(collarThingName: String) {
        viewModel.onCollarChosen(collarThingName)
        // The repository must be a CollarRepository, otherwise the cast throws. A fetched collar
        // goes through FenceOtaResultHandler on success, and errors go to ThrowableForwarder. The
        // subscription joins the view model's disposables, so its lifetime follows the view model
        // rather than this view.
        viewModel.run {
            // Fetch the collar details and hand them to the view model
            val collarSingle = (repository as app.devices.CollarRepository).fetchCollar(collarThingName)
                .doOnSuccess(FenceOtaResultHandler(this))
            collarSingle.applySingleSchedulers()
                .subscribeBy(onError = ThrowableForwarder(0, timber.log.Timber.Forest))
                .addTo(disposables)
        }
    }

    override fun onBlePermissionsGranted() {
        // Once the base class reports the BLE permissions granted, the rest of the handling is
        // left to the view model.
        viewModel.handlePermissionsGranted()
    }

    override fun isRationaleRequired(): Boolean = true

    override fun requiresBleScan() = true

    override fun getBleTitle(context: Context): String =
        context.getString(R.string.ps_ble_scan_dialog_title)

    override fun onBlePermissionsDenied() {
        // Both denial and a BLE state change clear the stored location permission state and close
        // the host activity; when the fragment is detached, activity is null and nothing is
        // finished.
        LocationPermissionState.reset(this)
        activity?.finish()
    }

    override fun onBleStateChanged() {
        LocationPermissionState.reset(this)
        activity?.finish()
    }

    /**
     * Updates the screen for a new state of the guided tour.
     */
    fun onTourStateChanged(state: GuidedTourState) {
        val binding = binding
        // The tour view is hidden for every state before the views for that state are changed.
        binding.viewGuidedTour.gone()
        when (state) {
            // Dismissing the overlay only removes the dim layer and marks the tour active, so a
            // later onStop still closes it as completed.
            TourOverlayDismissed -> {
                binding.viewDimOverlay.gone()
                viewModel.isTourActive = true
            }
            TourStepShown -> {
                viewModel.isTourActive = true
            }
            // Skipping and completing both restore the list and background and hide the
            // create-fence prompt. Only skipping clears isGuidedTourRunning and notifies the end,
            // and only completing reports the FENCES_COMPLETE dashboard step.
            TourSkipped -> {
                binding.clCreateFence.gone()
                binding.viewDimOverlay.gone()
                binding.flListContainer.makeVisible()
                binding.ivBackgroundImage.makeVisible()
                viewModel.isGuidedTourRunning.update { false }
                viewModel.notifyTourEnded()
                // Emit the loaded state again so the list is rendered
                val loadState = viewModel.fencesState
                (loadState.value as? FencesLoaded)?.let { loadState.value = it }
            }
            TourCompleted -> {
                binding.clCreateFence.gone()
                binding.viewDimOverlay.gone()
                binding.flListContainer.makeVisible()
                binding.ivBackgroundImage.makeVisible()
                viewModel.dispatchStepEvent(DashboardStepEvent(DashboardStep.FENCES_COMPLETE), true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an ActLteHome or this cast throws; until this runs, lteHomeActivity and
        // homeActivity are uninitialized and reading them throws.
        lteHomeActivity = context as ActLteHome
    }

    /**
     * The view comes from the binding property, so inflater and container are not used here.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View = binding.root

    override fun onResume() {
        super.onResume()

        // Determine the location permission status
        val permissionsStatus = when {
            // Order matters: a granted permission wins even if an old denial is still stored in
            // preferences, and it clears the shared denied flag in PsBaseViewModel. Permanent
            // denial is checked next. Only then is the stored set read: an ACCESS_FINE_LOCATION
            // entry gives DeniedState, and anything else, including an empty or missing set, gives
            // NotGrantedState.
            requireActivity().hasFineLocationPermission -> {
                PsBaseViewModel.setLocationPermissionDenied(false)
                GrantedState.instance
            }
            requireActivity().isPermissionPermanentlyDenied -> DeniedPermanentlyState.instance
            else -> {
                val deniedPermissions = Prefs.sharedPreferences
                    .getStringSet("PREF_DENIED_PERMISSIONS", emptySet())
                if (deniedPermissions != null &&
                    deniedPermissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                    DeniedState()
                } else {
                    NotGrantedState.instance
                }
            }
        }

        viewModel.setLocationPermissionStatus(permissionsStatus)
        trackScreen(this, "gpslte_fences")

        // The INIT step is sent on every resume, with false as the second argument, whereas the
        // tour's completion passes true.
        viewModel.dispatchStepEvent(DashboardStepEvent(DashboardStep.INIT), false)

        // onViewCreated sets shouldReloadOnResume to false when it starts the first load. For
        // example: create (load starts), resume (no reload, flag set), pause, resume (reload). If
        // the view is recreated once the view model is past Initial, the flag stays true and that
        // resume reloads. A loaded fences state is then assigned to itself; any other state is
        // left alone.
        viewModel.run {
            // Reload on every resume after the first one
            if (shouldReloadOnResume) {
                reload()
            }
            shouldReloadOnResume = true
            (fencesState.value as? FencesLoaded)?.let { fencesState.value = it }
        }
    }

    override fun onStop() {
        super.onStop()
        // The displayed flag resets on every stop. An active tour takes the same path as a
        // completed one, so the list is restored and FENCES_COMPLETE is reported.
        isTourDisplayed = false
        if (viewModel.isTourActive) {
            onTourStateChanged(TourCompleted)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // Set up adapter
            rvFenceList.run {
                adapter = FenceListAdapter(this@LteFencesFragment).apply {
                    // Stable ids tell the RecyclerView that each row keeps its id across list
                    // updates.
                    setHasStableIds(true)
                }
            }
        }

        viewModel.run {
            // Each observer is bound to the view lifecycle and hands this fragment and the emitted
            // value to one processor: permission checks, fence commands, screen state and location
            // services. The location flow is turned into LiveData so it follows the same
            // lifecycle.
            checkPermissions.observe(viewLifecycleOwner) {
                FencePermissionProcessor.process(this@LteFencesFragment, it)
            }

            fenceCommandObservable.observe(viewLifecycleOwner) {
                FenceCommandProcessor.process(this@LteFencesFragment, it)
            }

            screenState.observe(viewLifecycleOwner) {
                FenceEventProcessor.process(this@LteFencesFragment, it)
            }

            locationServicesFlow.toLiveData().observe(viewLifecycleOwner) {
                WelraLixActionProcessor.process(this@LteFencesFragment, it)
            }
        }

        binding.run {
            // The add button and the create-fence prompt below open the same fence name entry,
            // with isCreatingNewFence set to true.
            btnAddFence.setOnDebouncedClickListener {
                val action = LteFencesFragmentDirections.toFenceNameEntry(isCreatingNewFence = true)
                navController.navigate(action)
            }

            // Indicate when data is being refreshed.
            swipeListRefresh.setOnRefreshListener {
                viewModel.reload()
            }

            btnSetupCollar.setOnDebouncedClickListener {
                // Collar selection is shown by the host activity, which relies on onAttach having
                // set lteHomeActivity.
                lteHomeActivity.showCollarSelection()
            }

            // Handler for changes to the tour view's state
            viewGuidedTour.setOnStateChangeListener {
                onTourStateChanged(it)
            }

            clCreateFence.setOnDebouncedClickListener {
                navController.navigate(
                    LteFencesFragmentDirections.toFenceNameEntry(
                        isCreatingNewFence = true
                    )
                )
            }

            viewGuidedTour.setOnCloseListener {
                // Closing the tour is reported to the view model instead of going through
                // onTourStateChanged.
                viewModel.screenTourDismissed()
            }
        }

        // Load the collars if the view model is still in its initial state,
        // which is typically because the view was just created.
        viewModel.run {
            // Setting shouldReloadOnResume to false keeps the onResume that follows from reloading
            // at once. FenceCollarFetcher turns each collar list from observeCollars into a
            // Single, and flatMapSingle merges their results. Each result reaches the progress
            // handler before the result handler, and an error ends the stream at
            // FenceCollarsErrorHandler. The subscription lives in the view model's disposables.
            if (loadState.value is Initial) {
                shouldReloadOnResume = false
                loadingEvent.value = Loading.INSTANCE
                val collars = repository.observeCollars()
                    .flatMapSingle(FenceCollarFetcher(this))
                collars.applyObservableSchedulers()
                    .doOnNext(FenceCollarsProgressHandler(this))
                    .subscribe(FenceCollarsResultHandler(this), FenceCollarsErrorHandler(this))
                    .addTo(disposables)
            }
        }
    }

    /**
     * Set once the fence setup was opened from the guided tour; the list renderer then leaves the
     * list and empty views as they are.
     */
    var fenceSetupOpened = false

    /** The screen renderer's name for [showEmptyState]. */
    fun renderEmptyState(binding: FragLteFencesBinding, isAddEnabled: Boolean, useSetupMessage: Boolean) =
        showEmptyState(binding, isAddEnabled, useSetupMessage)

    /**
     * Shows the empty state of the fence list.
     */
    fun showEmptyState(binding: FragLteFencesBinding, isAddEnabled: Boolean, useSetupMessage: Boolean) {
        binding.flListContainer.makeVisible()
        binding.clFenceEmptyContainer.makeVisible()
        binding.clSetupCollarContainer.reveal()
        binding.clFenceListContainer.reveal()
        binding.ivBackgroundImage.reveal(false)
        binding.tvEmptyTitle.text = getString(2131953313)
        // With useSetupMessage true the setup message id is chosen; false leaves messageRes null,
        // so the Elvis below falls back to the default id.
        val messageRes: Int? = if (useSetupMessage) 2131953328 else null
        binding.tvEmptyMessage.text = getString(messageRes ?: 2131953311)
        // Adding a fence is enabled only when the caller passes isAddEnabled.
        binding.btnAddFence.setEnabledWithAlpha(isAddEnabled)
    }

    companion object

    /** The host activity, as the fence screens' state observer (ViewStateDispatcher) reads it. */
    val homeActivity: ActLteHome
        get() = lteHomeActivity
}
