/*
 * Runs the screen for drawing, editing or testing a fence on a map. When the view is created it
 * connects the bottom sheet and map callbacks, then subscribes five renderer observers, one for
 * each view-model stream. The edit mode is chosen once from the fragment arguments and stored in
 * the activity-scoped view model, so a recreated view skips that setup. Permission checks run as a
 * chain of location permission, location services, Bluetooth permission and Bluetooth enabled; a
 * granted request re-enters the chain until every check passes, and location updates then start.
 * While a new fence is being created, pause and resume save the drawn outline as a draft.
 */
package app.fence2

import app.util3.htmlToSpanned
import ralvator.RalvaTorListener

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsUserLocation
import net.rensatix.platform.data.models.lte.PsLteDraftFence
import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars
import net.rensatix.platform.data.models.lte.collarNameFormatted
import net.rensatix.platform.databinding.FragLteCreateOrEditFenceBinding
import app.fence.search.FenceError as FenceErrorMessage
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel
import app.base2.BaseMqttActivity
import net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup
import java.util.concurrent.TimeUnit
import app.bluetooth.dialog.EnableBluetoothDialog
import app.bluetooth.dialog.HardDenyFragments
import app.bluetooth.dialog.HardDenyListener
import app.dialog.MultiVariantDialog
import app.dialog.DialogButtonClickListener
import app.dialog.OnDismissCallbackListener
import app.fence.search.EditAction
import app.fence.search.EditMode
import app.fence.search.FenceDrawingState
import app.fence.search.FenceOutline
import app.fence.search.MapStage
import app.fence.search.PlaceSearchState
import app.fences.ui.AlertsAdapter
import app.lifecycle.toLiveData
import app.fence.search.IconHolder as MapAction
import app.map.MapController
import app.map.markers.MarkerCreator2
import app.permissions.hasBluetoothPermissions
import dialogs.ConfirmDialog
import delegates.FragmentViewBindingDelegate
import app.ui.common.LauncherHost
import app.ui.sheet.FenceBottomSheetCallback
import app.util.applyDialogStyle
import app.util.bleOff
import app.util.hasLocationPermission
import app.util.hasLocationPermissions
import app.util3.isBluetoothEnabled
import app.util3.isLocationEnabled
import app.util.isLocationGranted
import app.util.isLocationServiceOn
import app.util.logInfo
import viewmodel.base.ViewModelBase

/**
 * The view model is shared with the host activity through activityViewModels, so its state lasts
 * longer than this fragment's view; the place, confirm, close and dismiss callbacks below override
 * members of the implemented interfaces.
 */
class CreateOrEditFenceFragment :
    ViewModelBase(),
    HardDenyListener,
    DialogListener,
    ListTransformer {

    /**
     * Set in onAttach; in this file only onConfirmClicked and onCloseClicked use it, and both cast
     * it to ActWelraLixSetup.
     */
    lateinit var listener: RalvaTorListener
    /**
     * Every permission, location-services and enable-Bluetooth request in this fragment is
     * launched through this host.
     */
    lateinit var blePermissionProvider: LauncherHost
    val binding: FragLteCreateOrEditFenceBinding by FragmentViewBindingDelegate(
        this,
        FragLteCreateOrEditFenceBinding::inflate
    )
    /**
     * Because it is activity-scoped, the editMode set during the first onViewCreated is still
     * there when the view is recreated, and the early return in onViewCreated depends on that.
     */
    val viewModel: PsLteCreateOrEditFenceViewModel by activityViewModels()

    /**
     * Null when no fence was passed, which selects CREATE; a non-null fence selects TEST, EDIT or
     * EDIT_AFTER_FINDING according to the two flags below.
     */
    val fenceWithCollarsArg: PsWelraLixWithCollars? by lazy {
        arguments?.getParcelable<PsWelraLixWithCollars>("FENCE_WITH_COLLARS_KEY")
    }
    /**
     * Missing arguments or a missing key give false.
     */
    val isTestModeArg: Boolean by lazy {
        arguments?.getBoolean("IS_TEST_MODE_KEY") ?: false
    }
    val isEditModeArg: Boolean by lazy {
        arguments?.getBoolean("IS_EDIT_MODE_KEY") ?: false
    }
    /**
     * Only one hard-deny sheet is kept; showSheet dismisses the previous one through resetSheet
     * before showing a new one.
     */
    var hardDenySheet: EnableBluetoothDialog? = null
    var confirmDialog: ConfirmDialog? = null

    var dialog: Dialog? = null

    /**
     * Looked up on every read rather than cached, so it may only be read while the view exists;
     * requireViewById throws if the container id is not in the layout.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View>
        get() = BottomSheetBehavior
            .from(androidx.core.view.ViewCompat.requireViewById<View>(binding.root, R.id.fences_bottom_sheet_container1))

    /**
     * While this is null, dispatchMapAction does nothing and returns null.
     */
    var map: MapController? = null
    var lastReportedZoom: Float? = null
    var markerCreator: MarkerCreator2? = null
    val markerList = ArrayList<Marker>()
    @JvmField
    val polygonList = ArrayList<Polygon>()
    val circleList = ArrayList<Circle>()
    @JvmField
    val labelList = ArrayList<Marker>()
    /** The lines FenceMarkerDragListener redraws for an open fence while a post is dragged (ActionDispatcher case 10). */
    @JvmField
    val overlayList = ArrayList<com.google.android.gms.maps.model.Polyline>()
    /**
     * Overwritten by the coroutine in onViewCreated on each fenceState emission, so the latest
     * fence can be read without collecting the flow.
     */
    var lastFenceState: FenceDrawingState? = null
    var fenceDrawing: FenceDrawing? = null

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host context does not implement LauncherHost.
        blePermissionProvider = context as LauncherHost
        // A parent fragment listener wins. Otherwise the activity must implement
        // RalvaTorListener, or the cast throws.
        listener = (parentFragment as? RalvaTorListener)
            ?: (context as RalvaTorListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onPause() {
        viewModel.run {
            // Clears the held location updates and the selected fence; onResume restarts the
            // updates only once the map is ready.
            locationUpdates.clear()
            selectedFence.value = null
            val zoneState = fenceState.value
            // A draft is stored only in CREATE mode and only when something was drawn, so an empty
            // outline never overwrites a saved draft and edits to existing fences are never stored
            // as drafts.
            if (zoneState.outline != FenceOutline.EMPTY && screenState.value.editMode == EditMode.CREATE) {
                draftStore.draft = PsLteDraftFence(zoneState.outline, zoneState.collars)
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            val state = screenState.value
            // Location updates restart here only if the map has already reported MAP_READY.
            if (state.mapStage == MapStage.MAP_READY) startLocationUpdates()
            // A pending edit action is reset to NONE; the check avoids an extra state emission
            // when it is already NONE.
            if (state.editAction != EditAction.NONE) {
                screenState.update { it.copy(editAction = EditAction.NONE) }
            }
            // onViewCreated sets this flag false on first setup, so this check runs only if the
            // flag has been set true again since then.
            if (checkLocationOnResume) {
                if (!PsApplication.instance.isLocationGranted()) onLocationPermissionMissing()
            }
            val zoneState = fenceState.value
            // Keep the fence being drawn as a draft while creating a new one
            if (zoneState.outline != FenceOutline.EMPTY) {
                if (screenState.value.editMode == EditMode.CREATE) {
                    draftStore.draft = PsLteDraftFence(zoneState.outline, zoneState.collars)
                }
            }
        }
    }

    // ── View setup ────────────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomSheetBehavior.addBottomSheetCallback(FenceBottomSheetCallback(this))

        (childFragmentManager.findFragmentById(R.id.mapFragment2) as? SupportMapFragment)
            ?.getMapAsync(FenceMapReadyCallback(this))

        with(binding) {
            introText.text = htmlToSpanned(getString(R.string.create_fence_intro_3))
            instructionsText.text = htmlToSpanned(getString(R.string.create_fence_intro_4))
            // A new fence has no collars yet to name in the header.
            titleText.text = fenceWithCollarsArg?.collars?.firstOrNull()?.collarNameFormatted()
                ?.let { getString(R.string.create_fence_header, it) } ?: getString(R.string.fence_building_help_title)


            // Tapping any error entry opens the help sheet; the tapped message itself is not used.
            errorMessagesList.adapter = AlertsAdapter(::onFenceErrorMessageClicked)
            // With no item animator, changed error rows are redrawn at once.
            errorMessagesList.itemAnimator = null
        }

        // With ignoreMapCenter true, the all-granted branch returns early, so here only a missing
        // permission or a disabled location service leads to a request, and updatePermissionState
        // is skipped on that early return.
        checkLocationPermission(ignoreMapCenter = true)

        with(viewModel) {
            val fragment = this@CreateOrEditFenceFragment
            // Each stream gets its own renderer; the second argument differs per stream, from 0
            // for screenState through 4 for testProgress.
            screenState.toLiveData()
                .observe(viewLifecycleOwner, RendererObserver(0, FenceStateRenderer(fragment, 0)))
            testState.toLiveData()
                .observe(viewLifecycleOwner, RendererObserver(0, FenceStateRenderer(fragment, 1)))
            fenceState.toLiveData()
                .observe(viewLifecycleOwner, RendererObserver(0, FenceStateRenderer(fragment, 2)))
            selectedFence.toLiveData()
                .observe(viewLifecycleOwner, RendererObserver(0, FenceStateRenderer(fragment, 3)))
            testProgress.toLiveData()
                .observe(viewLifecycleOwner, RendererObserver(0, FenceStateRenderer(fragment, 4)))
            // This coroutine is cancelled together with the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch {
                fenceState.collect { lastFenceState = it }
            }
            val fence = fenceWithCollarsArg
            val testMode = isTestModeArg
            val editMode = isEditModeArg
            // A mode other than UNKNOWN means an earlier view already initialised the view model,
            // so the arguments are not applied again and no second test timer is started.
            if (screenState.value.editMode != EditMode.UNKNOWN) return@with

            fenceWithCollars = fence
            isInitialized = true
            checkLocationOnResume = false

            // Example: a fence with IS_TEST_MODE_KEY true gives TEST even if IS_EDIT_MODE_KEY is
            // also true; a fence with neither flag gives EDIT_AFTER_FINDING; with no fence the
            // result is CREATE whatever the flags say.
            val state = when {
                fence != null && testMode -> EditMode.TEST
                fence != null && editMode -> EditMode.EDIT
                fence != null -> EditMode.EDIT_AFTER_FINDING
                else -> EditMode.CREATE
            }

            // A test starts with an empty collar list in the fence state.
            if (state == EditMode.TEST) fenceState.update { it.copy(collars = emptyList()) }
            val testing = state == EditMode.TEST
            screenState.update {
                // currentEditMode is written inside the update block, so it ends up holding the
                // same mode as the screen state.
                currentEditMode = state
                it.copy(editMode = state, isTesting = testing)
            }
            // With the mode known (and before the map is ready) the collar streams start and the map's fence is seeded.
            startObservers()

            // A fence test ends on its own after 30 seconds
            if (testing && testTimer.size() <= 0) {
                // testTimer.size() <= 0 prevents a second timer while one is still held; the start
                // time is recorded in epoch milliseconds.
                testStartedAt = System.currentTimeMillis()
                // The timer is held in the view model's testTimer rather than tied to this view's
                // lifecycle, and it fires once after 30000 ms.
                Observable.timer(30000L, TimeUnit.MILLISECONDS)
                    .subscribeBy(onNext = { clearZonesAndShowErrorIfNeeded() })
                    .addTo(testTimer)
            }
        }
    }

    /**
     * Used as the click handler for AlertsAdapter.
     */
    fun onFenceErrorMessageClicked(message: FenceErrorMessage) {
        showHelp()
    }

    // ── Permission flow ───────────────────────────────────────────────────────

    override fun onHardDenyChanged(denied: Boolean) {
        // If the sheet reports a denial, the permission state and location are refreshed;
        // otherwise the whole permission chain runs again.
        if (denied) {
            activity?.let { com.google.crypto.tink.internal.w_2.s(it) }
            viewModel.updatePermissionState()
            viewModel.refreshLocation()
        } else {
            ensureBluetoothReady()
        }
    }

    /**
     * Each call handles only the first requirement that fails. The first handler of each
     * permission request is ensureBluetoothReady itself, so on a fresh install the chain goes
     * location permission, then Bluetooth permission, then the enable-Bluetooth prompt; the other
     * two handlers show the hard-deny sheet with forLocationPermission true.
     */
    fun ensureBluetoothReady() {
        bleOff()
        logInfo(true)
        val activity = requireActivity() as BaseMqttActivity
        when {
            !activity.hasLocationPermissions(false) -> {
                blePermissionProvider.requestLocationPermission()
                    .handle(::ensureBluetoothReady, { showSheet(true) }, { showSheet(true) })
            }

            // Below API 31 the location service counts as part of Bluetooth readiness; the flag
            // marks this request as coming from the Bluetooth path, while checkLocationPermission
            // sets it false.
            Build.VERSION.SDK_INT < 31 && !activity.isLocationServiceOn() -> {
                viewModel.locationRequestFromBluetooth = true
                blePermissionProvider.requestLocationServices()
            }

            !activity.hasBluetoothPermissions() -> {
                blePermissionProvider.requestBluetoothPermission()
                    .handle({ ensureBluetoothReady() }, { showSheet(true) }, { showSheet(true) })
            }

            // The result of the enable-Bluetooth intent goes to the host's launcher, and this
            // method is not re-entered from here.
            !activity.isBluetoothEnabled() -> {
                blePermissionProvider.enableBluetoothLauncher()
                    .launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), null)
            }

            else -> {
                // All requirements are met: the activity's warning is hidden, any hard-deny sheet
                // is dropped and location updates start.
                activity.hidePermissionWarning()
                resetSheet()
                viewModel.run {
                    refreshLocation()
                    startLocationUpdates()
                }
            }
        }
        // Runs after every branch, including those that only launched a request, so the state
        // reflects the moment of this call.
        viewModel.updatePermissionState()
    }

    /**
     * Unlike ensureBluetoothReady, the second handler here does nothing and only the third shows
     * the sheet; a granted location permission continues into ensureBluetoothReady.
     */
    fun checkLocationPermission(ignoreMapCenter: Boolean) {
        bleOff()
        logInfo(true)
        when {
            !hasLocationPermission() -> {
                blePermissionProvider.requestLocationPermission()
                    .handle(::ensureBluetoothReady, {}, {
                        showSheet(true)
                    })
            }

            !isLocationEnabled() -> {
                viewModel.locationRequestFromBluetooth = false
                blePermissionProvider.requestLocationServices()
            }

            else -> {
                if (ignoreMapCenter) return
                resetSheet()
                bleOff()
                viewModel.run {
                    refreshLocation()
                    startLocationUpdates()
                }
            }
        }
        viewModel.updatePermissionState()
    }

    fun resetSheet() {
        // With no sheet showing, only the view model's hard-deny state is cleared.
        viewModel.clearHardDeny()
        hardDenySheet?.dismiss()
        hardDenySheet = null
    }

    // ── Map ───────────────────────────────────────────────────────────────────

    // Returns null when no map controller is bound yet.
    fun dispatchMapAction(action: MapAction, isNewState: Boolean): Unit? {
        val controller = map ?: return null
        if (isNewState) controller.animate(action) else controller.apply(action)
        return Unit
    }

    override fun onPlaceSelected(place: Place?) {
        viewModel.run {
            // Ignored unless place search is enabled; a null place keeps the previously chosen
            // place and keeps the search awaiting only if it already was.
            if (!screenState.value.placeSearch.isEnabled) return
            val stillAwaiting = screenState.value.placeSearch.awaitingPlace && place == null
            val selected = place ?: screenState.value.placeSearch.place
            val hasFence = selected != null && fenceState.value.outline.points.isNotEmpty()
            // Suggestions are hidden once a place is chosen for an existing fence
            screenState.update {
                val showSuggestions = if (hasFence) false else it.placeSearch.showSuggestions
                it.copy(placeSearch = PlaceSearchState(showSuggestions, false, selected, stillAwaiting))
            }
            // The camera moves only for a newly delivered place that has coordinates, and the
            // resulting user location gets accuracy 0.0f.
            if (place != null && selected != null) {
                val location = selected.location?.let { PsUserLocation(it.latitude, it.longitude, 0.0f) }
                if (location != null) {
                    screenState.update {
                        it.copy(userLocation = location, mapStage = MapStage.CAMERA_MOVED)
                    }
                }
            }
        }
    }

    // ── Sub-dialogs ───────────────────────────────────────────────────────────

    fun showSheet(forLocationPermission: Boolean) {
        // Any previous sheet is dismissed first; the new one cannot be cancelled with the back
        // button or an outside tap.
        resetSheet()
        hardDenySheet = HardDenyFragments.newInstance(forLocationPermission).apply {
            isCancelable = false
            show(childFragmentManager, EnableBluetoothDialog::class.java.name)
        }
    }

    fun showExitDialog() {
        val context = requireContext()
        // Confirming leaves the screen through onConfirmClicked; the cancel button and dismissing
        // the dialog both call bleOff.
        val onConfirm = { onConfirmClicked() }
        val onCancel = { bleOff() }
        val exitDialog = MultiVariantDialog(context, 3)
        val views = exitDialog.binding
        views.negativeButton.setOnClickListener(DialogButtonClickListener(exitDialog, onCancel, 0))
        views.positiveButton.setOnClickListener(DialogButtonClickListener(exitDialog, onConfirm, 1))
        exitDialog.config.params.onDismissListener = OnDismissCallbackListener(onCancel, 2)
        val shownDialog = exitDialog.create(true, true)
        shownDialog.window?.applyDialogStyle()
        shownDialog.show()
    }

    fun showHelp() {
        // The testing help is shown only when the view model's uiState is in test mode; otherwise
        // the building help is shown.
        val contentType = HelpContentType.FENCE_TESTING_HELP
            .takeIf { app.util3.ValueUtils.isTestMode(viewModel.uiState.value) }
            ?: HelpContentType.FENCE_BUILDING_HELP
        BuildingHelpSheet.newInstance(contentType)
            .show(childFragmentManager, BuildingHelpSheet::class.java.name)
    }

    /**
     * This cast assumes the listener is ActWelraLixSetup. A parent-fragment listener of another
     * type makes it throw ClassCastException.
     */
    override fun onConfirmClicked() {
        (listener as ActWelraLixSetup).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Uses the same cast as onConfirmClicked and fails in the same way.
     */
    override fun onCloseClicked() {
        (listener as ActWelraLixSetup).onBackPressedDispatcher.onBackPressed()
    }

    // The hard-deny sheet's buttons: confirming goes through the permission steps again,
    // dismissing (like a dismissable fence error) leaves the screen.
    override fun onConfirm() {
        ensureBluetoothReady()
    }

    override fun onDismiss() {
        onCloseClicked()
    }

    companion object
}
