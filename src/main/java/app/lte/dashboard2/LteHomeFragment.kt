/*
 * Runs a map-based collar home screen, with a collar-list bottom sheet and a guided tour laid over
 * the map. onViewCreated sets up the list and click handlers and starts the product and collar
 * loads in the shared view model. It also asks for the map; onMapReady then attaches the
 * view-model observers and the map listeners. onResume rebuilds the sheet behaviour, reports the
 * location-permission state and starts location updates, which onPause removes again. Location
 * access is a chain of checks, and each call asks for the first thing that is missing.
 * onDestroyView removes the markers, range circles and map fragment it keeps and resets the sheet
 * state.
 */
package app.lte.dashboard2

import android.provider.Settings

import com.google.crypto.tink.internal.w_2

import net.rensatix.platform.R
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import app.base2.BaseFragment
import app.collar.dialog.UpdatingCollarsArgs
import app.collar.dialog.UpdatingCollarsDialog
import app.collar.dialog.UpdatingCollarsListener
import app.collar2.CollarActionListener
import net.rensatix.platform.views.lte.dashboard.adapter.CollarAdapter
import app.common.AnimationEndListener
import app.common.LocationPermissionDialog
import app.common.FragmentHelpers.logScreen
import app.devices.CollarRepository
import app.devices.ProductRepository2
import app.devices.CallbackForwarder as TaskSuccessAdapter
import app.dialog.DialogDismissAction
import com.google.android.gms.maps.CameraUpdate
import app.dialog.PsDialogBuilder
import app.dialog.build
import app.dialog.setOnNegative
import app.dialog.setOnPositive
import app.dialog.PsProgressDialog
import collaritems.CollarItemListener as ClickHandler
import app.lte.fence.CollarFocus
import app.lte.home.LteFragmentAction
import app.lte.fence.CollarItem
import app.lte.fence.CollarResultConsumer
import app.lte.fence.CollarStreamMapper
import app.lte.fence.DashboardStep
import app.lte.fence.ErrorConsumer
import app.lte.fence.GuidedTourState
import app.lte.fence.GuidedTourStatus
import app.lte.fence.ScreenState
import app.lte.fence.HomeMapViewState
import app.lte.fence.HomeLocationHandler as LocationUpdateHandler
import app.lte.fence.MapLifecycle
import app.lte.fence.RequiredPermission
import app.lte.products.ProductsConsumer
import com.google.android.gms.maps.GoogleMap as MapDelegate
import com.google.android.gms.maps.OnMapReadyCallback as MapReadyCallback
import com.google.android.gms.maps.model.Marker as MapMarker
import app.onboarding.common.ItemActionListener
import app.onboarding.common.LocationOnboardingFragment
import app.permissions.DeniedPermanentlyState
import app.permissions.DeniedState
import app.permissions.GrantedState
import app.permissions.NotGrantedState
import app.permissions.PermissionStatus
import app.permissions.SettingsState
import app.prefs.AppPreferences as PsPreferences
import app.ui.common.BottomSheetController
import app.ui.common.HomePresenter
import app.ui.common.LauncherHost
import app.ui.common.LocationProvider
import app.ui.common.ViewBindingProperty
import app.ui.listeners.CheckedChangeAction
import app.util.DelayedAction
import app.util.DisplayUtils
import app.util.ResourceColors
import app.util3.addTo
import app.util.getPermissionStatus
import app.util.hasBackgroundLocationPermission
import app.util.hasPreciseLocationPermission
import app.util.isPermissionPermanentlyDenied
import app.util3.FlowExtensions
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util3.LocationPermissionState
import app.util3.ViewExtensions
import extensions.animateVisibility
import app.util3.applyObservableSchedulers
import app.util3.applySingleSchedulers
import app.util3.hasFineLocationPermission
import app.util3.hasLocationPermission
import app.util3.hideProgress
import app.util3.isGpsEnabled
import app.util3.isLocationEnabled
import app.util3.isPermissionGranted
import app.util3.setUiBlocked
import app.util3.startProductSetup
import app.util3.userLocationMarker
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.lte.PsCollarState
import net.rensatix.platform.databinding.FragLteHomeBinding
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import net.rensatix.platform.views.common.customview.PsIndependentChargingStateView
import net.rensatix.platform.views.lte.dashboard.ActLteHome
import net.rensatix.platform.views.lte.dashboard.home.GuidedTourContainerBehavior
import net.rensatix.platform.views.lte.dashboard.home.MapContainerBehaviour
import net.rensatix.platform.views.lte.dashboard.home.MapFloatingButtonBehaviour

/**
 * Home fragment for the GPS LTE collar: map, collar list bottom sheet and guided tour.
 */
class LteHomeFragment : BaseFragment(), ItemActionListener, ClickHandler, MapReadyCallback,
    CollarActionListener, LteHomeGuidedTourHost, UpdatingCollarsListener, LteHomeBottomSheetHost, LteFragmentAction, IconHolder {

    var homeController: LteHomeController? = null

    /**
     * While this is non-null, checkLocationAndStartUpdates returns at once. dismissLocationDialog
     * dismisses it and sets it back to null, so every path that ends the dialog goes through that
     * method.
     */
    var locationDialog: LocationPermissionDialog? = null

    /**
     * Assigned in onViewCreated. Its results go to LteHomeListener kind 5.
     */
    var locationPermissionLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Created anew on every onResume and set to null in onDestroyView. Calls in between reach it
     * through ?., so they do nothing while it is null.
     */
    var bottomSheetController: BottomSheetController? = null

    /**
     * Taken from the sheet view in onResume and given bottomSheetCallback there. onDestroyView
     * removes that callback, hides the sheet and sets this back to null.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Number of collars in the sheet. updateSheetHeight counts null as zero. collapseBottomSheet
     * treats null as not more than three.
     */
    var collarCount: Int? = null

    var progressDialog: PsProgressDialog? = null

    /**
     * Set in onMapReady and cleared in onDestroyView. Every use goes through ?., so map calls made
     * before the map is ready or after teardown do nothing.
     */
    var map: MapDelegate? = null

    /**
     * Created by updateUserMarker for the first position and moved after that. onDestroyView
     * removes it and sets it to null, so a new map gets a new marker.
     */
    var userMarker: MapMarker? = null

    /**
     * Reset to null, together with focusedCollar, in onDestroyView.
     */
    var bottomSheetState: Int? = null

    var focusedCollar: CollarFocus? = null

    /**
     * Read once in onViewCreated as a String?. It only becomes the selected collar when the view
     * model has no selection yet.
     */
    private val initialThingName by lazy(LteHomeAction(this, 20))

    /**
     * Markers keyed by a string, kept in insertion order because the map is a LinkedHashMap.
     */
    val markerCache = LinkedHashMap<String, MapMarker>()

    /**
     * Built on first use and passed to requestLocationUpdates in startLocationUpdates.
     */
    private val locationRequest by lazy(LocationRequestFactory.instance)

    /**
     * The same instance is registered in startLocationUpdates and removed in onPause, so the
     * removal matches the registration.
     */
    val locationCallback = LocationUpdateCallback(this)

    /**
     * Removed from the map one by one and then cleared in onDestroyView.
     */
    val markers = ArrayList<MapMarker>()

    /**
     * Each overlay holds two circles. onDestroyView hands every overlay to removeRangeOverlay and
     * then clears the list.
     */
    val rangeOverlays = ArrayList<CollarRangeOverlay>()

    /** The fence outlines drawn on the map (fence id, points and their two polygons). */
    val fencePolygons = ArrayList<MapFencePolygon>()

    /** The map's bottom padding (px) and the camera update the binder applied last. */
    var lastMapBottomPadding: Int? = null

    var lastCameraUpdate: app.lte.fence.CameraUpdate? = null

    /** Re-shows the PETS tour step when the details sheet's bottom edge moves. */
    var bottomSheetLayoutListener: View.OnLayoutChangeListener? = null

    /** The lost dog mode dialog on screen (activate or pet found), so a second one is not stacked. */
    var ldmDialog: androidx.appcompat.app.AlertDialog? = null

    /** Asks the system to turn Bluetooth on; registered while the fragment initialises. */
    val bluetoothEnabler = app.result.ActivityResultHandler(this)

    /** The permission dialog on screen (location or denied-permission), at most one at a time. */
    var permissionDialog: androidx.fragment.app.DialogFragment? = null

    /**
     * Delayed actions are posted here, for example by collapseChargingState. onDestroyView drops
     * them all with removeCallbacksAndMessages(null), so none of them runs after the view is gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registered as a field initialiser, while the fragment is being constructed. Activity-result
     * launchers have to be registered before the fragment is created.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LteHomeListener(this, 0))

    /**
     * Added to the sheet behaviour in onResume and removed from it in onDestroyView.
     */
    val bottomSheetCallback = HomeBottomSheetCallback(this)

    /**
     * Created on first use. Its disposables are cleared in onPause, which ends its subscriptions
     * while the fragment is paused.
     */
    private val presenter by lazy(LteHomeAction(this, 15))

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * the activity.
     */
    val viewModel: PsLteHomeViewModel by activityViewModels()

    val binding: FragLteHomeBinding by ViewBindingProperty(this, FragLteHomeBinding::bind)

    /** The host activity's location client and launchers, set in onAttach. */
    lateinit var locationProvider: LocationProvider

    /**
     * Both this and locationProvider are the host context cast in onAttach. onPause,
     * startLocationUpdates and centerOnLastLocation also cast locationProvider to ActLteHome.
     */
    lateinit var launcherHost: LauncherHost

    /** The map tab has no app bar of ActLteHome; its own buttons sit on the map. */
    override fun getTitle(context: Context): String? = null

    /**
     * Each of the overlay's two circles is first removed from the map and then released, the first
     * circle before the second.
     */
    private fun removeRangeOverlay(overlay: CollarRangeOverlay) {
        overlay.circles.first.remove()
        val circles = overlay.circles
        circles.first.release()
        circles.second.remove()
        circles.second.release()
    }

    /**
     * Scrolls the content back to the top, hides the charging view and shows the charging bar
     * again. It then posts onDone to run 50 ms later on the main looper and resets
     * expandedChargingState to 0. If the view is destroyed within those 50 ms, onDone never runs,
     * because onDestroyView clears mainHandler.
     */
    fun collapseChargingState(onDone: () -> Unit) {
        val homeBinding = binding
        homeBinding.nsvContent.smoothScrollTo(0, 0)
        setChargingStateExpanded(homeBinding.vIndependentChargingState, false)
        ViewExtensions.show(homeBinding.petsChargingBar)
        mainHandler.postDelayed(DelayedAction(22, this, onDone), 50L)
        viewModel.homeState.update { it.copy(expandedChargingState = 0) }
    }

    /**
     * While the map is not ready, map?.addMarker yields null and userMarker stays null. The next
     * call then tries to add the marker again.
     */
    fun updateUserMarker(latLng: LatLng) {
        val marker = this.userMarker
        if (marker != null) {
            marker.setPosition(latLng)
        } else {
            this.userMarker = map?.addMarker(userLocationMarker(Float.MAX_VALUE, requireContext(), latLng))
        }
    }

    /**
     * The checks run in order and the first one that fails decides the outcome. With a location
     * dialog open nothing happens. If the view model needs no location permission, updates start
     * right away. Otherwise a missing permission is requested through the view model, and a
     * missing precise permission or disabled location both prompt to enable location. Only when
     * every check passes are the view shown, updates started and the user-location stream
     * restarted.
     */
    fun checkLocationAndStartUpdates() {
        if (locationDialog != null) {
            return
        }
        if (!viewModel.requiresLocationPermission) {
            hideProgress(this)
            startLocationUpdates()
        } else if (!isPermissionGranted(requireContext(), true)) {
            viewModel.requestPermission(RequiredPermission.LOCATION)
        } else if (!hasPreciseLocationPermission(requireContext())) {
            PsLteHomeViewModel.promptEnableLocation(viewModel)
        } else if (!isLocationEnabled(requireContext())) {
            PsLteHomeViewModel.promptEnableLocation(viewModel)
        } else {
            hideProgress(this)
            ViewExtensions.show(binding.root)
            startLocationUpdates()
            val model = viewModel
            if (model.requiresLocationPermission) {
                // Restart the user location stream
                val locationDisposables = model.locationDisposables
                // Clearing first drops the earlier subscription, so repeated calls (one per
                // onResume) leave a single location stream running.
                locationDisposables.clear()
                val disposable = (model.collarRepository as CollarRepository).observeUserLocation()
                    .subscribeBy(onNext = LocationUpdateHandler(model, 0))
                // The subscription goes into both sets, so clearing either the location set or the
                // view model's full set ends it.
                disposable.addTo(locationDisposables)
                disposable.addTo(model.disposables)
            }
        }
    }

    fun setStatusTextHighlighted(highlighted: Boolean) {
        val colorRes = if (highlighted) 2131099779 else 2131099774
        binding.tvStatus.setTextColor(ResourceColors.get(resources, colorRes))
    }

    /**
     * Replaces the coordinator behaviour of the my-location button and the charging bar so both
     * follow the view with anchorId. A view whose layout params are not CoordinatorLayout params
     * keeps its old behaviour.
     */
    fun anchorFloatingButtons(anchorId: Int) {
        (binding.ivBtMyLocation.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior = MapFloatingButtonBehaviour(requireContext(), anchorId)
        (binding.petsChargingBar.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior = MapFloatingButtonBehaviour(requireContext(), anchorId)
    }

    /**
     * onOffsetChanged reaches the map container's behaviour through MapContainerCallback.
     * expandBottomSheet and collapseBottomSheet each pass their own anchor id and consumer.
     */
    fun anchorMapContainer(anchorId: Int, onOffsetChanged: LteHomeConsumer) {
        (binding.clMapContainer.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior = MapContainerBehaviour(requireContext(), anchorId, MapContainerCallback(0, this, onOffsetChanged))
    }

    /**
     * Sizes the spacer from the row count, then fixes the expanded offset for long lists. Take
     * itemHeight 60 with the handle and header measuring 20 and 40, so baseHeight is 70. Two
     * collars give 2*60+70 = 190, and five collars give 3*60+70-10 = 240. Both values are
     * converted with dpToPx.
     */
    fun updateSheetHeight(itemHeight: Int, behavior: BottomSheetBehavior<*>) {
        val count = collarCount ?: 0
        val headerHeight = binding.clSheetHeader.measuredHeight
        val baseHeight = (binding.llSheetHandle.measuredHeight + headerHeight + 10).toFloat()
        // At most three rows are shown before the list scrolls
        val listHeight = if (count < 3) count * itemHeight + baseHeight else itemHeight * 3 + baseHeight - 10
        val spacer = binding.vSheetSpacer
        spacer.layoutParams.height = DisplayUtils.dpToPx(listHeight).toInt()
        spacer.requestLayout()
        // Only lists of more than three rows get a fixed expanded offset. With three or fewer rows
        // the behaviour fits its content. For five rows the content is 5*60+70+20 = 390 before
        // conversion.
        if (count > 3) {
            val contentHeight = DisplayUtils.dpToPx(count * itemHeight + baseHeight + 20).toInt()
            val minTopOffset = DisplayUtils.dpToPx(100.0f).toInt()
            behavior.isFitToContents = false
            val activity = requireActivity()
            val rect = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            val top = rect.top
            // The sheet counts as fully expanded when its content reaches the root height minus
            // the visible frame's top and a 100 dp margin. In that case its top stops at that
            // margin below the frame's top; otherwise it sits exactly contentHeight above the
            // root's bottom.
            val fullyExpanded = contentHeight >= binding.root.measuredHeight - top - minTopOffset
            behavior.expandedOffset = if (fullyExpanded) minTopOffset + top else binding.root.measuredHeight - contentHeight
            viewModel.sheetState.update { it.copy(isFullyExpanded = fullyExpanded) }
        } else {
            behavior.isFitToContents = true
        }
    }

    /**
     * Expanding shows the view at once. Collapsing hides it right away when the avatar is not
     * visible, or else after the avatar's disappear animation ends.
     */
    fun setChargingStateExpanded(view: PsIndependentChargingStateView, expanded: Boolean) {
        val homeBinding = binding
        if (expanded) {
            ViewExtensions.show(view, true)
        } else {
            val avatarVisible = homeBinding.vIndependentChargingState.binding.vAvatar.visibility == View.VISIBLE
            val onHidden = ChargingViewHideAction(0, view, avatarVisible)
            val chargingView = homeBinding.vIndependentChargingState
            val chargingBinding = chargingView.binding
            if (chargingBinding.vAvatar.visibility != View.VISIBLE) {
                onHidden.invoke()
            } else {
                val animation = AnimationUtils.loadAnimation(chargingView.context, R.anim.avatar_disappear)
                animation.setAnimationListener(AnimationEndListener(chargingView, onHidden, 1))
                chargingBinding.vAvatar.startAnimation(animation)
            }
        }
        homeBinding.ivContainer.translationZ = if (expanded) 2.0f else 0.0f
        val container = homeBinding.ivContainer
        // Derived from the ivContainer value set just above. When expanded, 2 becomes 1, which
        // puts the charging view between the container and the dim overlay at 1. When collapsed,
        // everything is 0.
        view.translationZ = if (container.translationZ > 0.0f) container.translationZ - 1 else 0.0f
        homeBinding.viewDimOverlay.translationZ = if (expanded) 1.0f else 0.0f
        val buttonsBinding = binding
        val blurTargets = listOf<View>(
            buttonsBinding.ivBackButton,
            buttonsBinding.ivBtMyLocation,
            buttonsBinding.ivBtTerrainType,
            buttonsBinding.clMapContainer
        )
        val backgroundColor: Int
        if (expanded) {
            val mode = Shader.TileMode.CLAMP
            // w_2.r() picks the branch. When it is false, the blur is neither set nor cleared and
            // one background colour is used. When it is true, the four targets get a 70 px clamp
            // blur on expand, have it cleared on collapse, and the other colour is used.
            if (!w_2.r()) {
                backgroundColor = 2131099786
            } else {
                val effect = RenderEffect.createBlurEffect(70.0f, 70.0f, mode)
                for (target in blurTargets) {
                    target.setRenderEffect(effect)
                }
                backgroundColor = 2131099783
            }
        } else if (!w_2.r()) {
            backgroundColor = 2131099786
        } else {
            for (target in blurTargets) {
                target.setRenderEffect(null)
            }
            backgroundColor = 2131099783
        }
        buttonsBinding.vIndependentChargingState.setBgColor(backgroundColor)
        // While expanded, the map takes no gestures and its three buttons are hidden. Collapsing
        // turns both back on.
        val mapInteractive = !expanded
        map?.uiSettings?.setAllGesturesEnabled(mapInteractive)
        homeBinding.ivBtMyLocation.animateVisibility(mapInteractive, mapInteractive)
        homeBinding.ivBackButton.animateVisibility(mapInteractive, mapInteractive)
        homeBinding.ivBtTerrainType.animateVisibility(mapInteractive, mapInteractive)
    }

    /**
     * configure fills the builder first, and the positive and negative handlers are attached after
     * it. The dialog is built and shown at once.
     */
    fun showDialog(configure: LteHomeConsumer) {
        val builder = PsDialogBuilder(requireContext())
        configure.invoke(builder)
        builder.setOnPositive(LteHomeAction(this, 24))
        builder.setOnNegative(DialogDismissAction(builder, 2))
        builder.build(true, true).show()
    }

    /**
     * Returns early once the tour is dismissed, or when this step is already among the completed
     * steps in preferences. The PETS, LOCATION and PET_SPECIFIC steps show the dim overlay; the
     * last two also switch its highlight on. Any other step leaves the overlay gone.
     */
    fun showGuidedTourStep(event: GuidedTourState) {
        if (PsBaseViewModel.isGuidedTourDismissed()) {
            return
        }
        if (PsPreferences.completedTourSteps().contains(event.step)) {
            return
        }
        val homeBinding = binding
        homeBinding.viewGuidedTour.bind(event)
        val tourView = homeBinding.viewGuidedTour
        ViewExtensions.visible(tourView)
        ViewExtensions.visible(homeBinding.flBlockingView)
        val dimOverlay = homeBinding.viewDimOverlay
        val step = event.step
        val showDim = when (step) {
            DashboardStep.PETS -> {
                tourView.post(GuidedTourRunnable(homeBinding, 1))
                true
            }
            DashboardStep.LOCATION, DashboardStep.PET_SPECIFIC -> {
                dimOverlay.highlightEnabled = true
                dimOverlay.invalidate()
                true
            }
            else -> false
        }
        dimOverlay.visibility = if (showDim) View.VISIBLE else View.GONE
        val permissionState = event.permissionState
        // The hint is only shown after the user has already been sent to the settings once
        homeBinding.tvEnableLocation.visibility =
            if (step != DashboardStep.LOCATION || permissionState !is DeniedState ||
                permissionState.state != SettingsState.VISITED_SETTINGS
            ) View.GONE else View.VISIBLE
        // Only a granted permission also recentres the map on the last known location.
        if (permissionState == GrantedState.instance) {
            centerOnLastLocation()
        }
    }

    /**
     * Collects the thing names of collar items whose state is Updating. With no home state yet the
     * list is empty, and the dialog is still shown. The view model is told afterwards that the
     * dialog was shown.
     */
    fun showUpdatingCollarsDialog() {
        val items = viewModel.homeStateLive.value?.items
        val updatingCollars = items
            ?.filterIsInstance<CollarItem>()
            ?.filter { it.collar.collarState is PsCollarState.Updating }
        val title = getString(2131953230)
        val thingNames = updatingCollars?.map { it.collar.thingName } ?: emptyList()
        UpdatingCollarsDialog.newInstance(UpdatingCollarsArgs(title, null, thingNames))
            .show(childFragmentManager, UpdatingCollarsDialog::class.java.name)
        viewModel.markUpdatingDialogShown()
    }

    /**
     * Blocks the UI first. With openSettings, the activity is handed to w_2.s and the location
     * dialog closes. Otherwise the rationale is marked as shown and requestLocationAccess starts
     * the permission chain.
     */
    override fun onLocationRationaleResult(openSettings: Boolean) {
        setUiBlocked(this, true)
        if (openSettings) {
            activity?.let { w_2.s(it) }
            dismissLocationDialog()
        } else {
            viewModel.locationRationaleShown = true
            requestLocationAccess()
        }
    }

    /**
     * Observers are attached only here, so no state reaches the map before it exists. They use
     * viewLifecycleOwner, so they stop with the view. The map listeners are set last, with
     * LteHomeListener kinds 21 and 1 to 4 each picking the handler for one map event.
     */
    override fun onMapReady(readyMap: MapDelegate) {
        readyMap.uiSettings.setMapToolbarEnabled(false)
        readyMap.setMaxZoomPreference(22.0f)
        this.map = readyMap
        val model = viewModel
        model.homeStateLive.observe(viewLifecycleOwner, Observer(LteHomeObserver(2, this)))
        model.markerState.observe(viewLifecycleOwner, Observer(LteHomeObserver(3, this)))
        model.guidedTourEvent.asLiveData().observe(viewLifecycleOwner, Observer(LteHomeObserver(4, this)))
        model.isGuidedTourActive.asLiveData().observe(viewLifecycleOwner, Observer { LteHomeConsumer(this, 4)(it) })
        model.rangeState.observe(viewLifecycleOwner, Observer(LteHomeObserver(5, this)))
        model.cameraUpdates.observe(viewLifecycleOwner, Observer(LteHomeObserver(6, this)))
        // A collar that left its charging base before its update could start: the undocked dialog.
        model.collarUndockedEvent.observe(viewLifecycleOwner, Observer<Any?> { app.util3.DialogHelper.createCollarUndockedDialog(requireContext()) {}.show() })
        this.map?.setOnCameraIdleListener(LteHomeListener(this, 21))
        this.map?.setOnInfoWindowCloseListener(LteHomeListener(this, 1))
        this.map?.setOnMarkerClickListener(LteHomeListener(this, 2))
        this.map?.setOnMapClickListener(LteHomeListener(this, 3))
        this.map?.setOnCameraMoveStartedListener(LteHomeListener(this, 4))
    }

    /**
     * Hides any progress and closes the location dialog, with no other change of state.
     */
    override fun onNegativeClick(dialog: LocationOnboardingFragment) {
        hideProgress(this)
        dismissLocationDialog()
    }

    override fun onCollarClick(collarThingName: String) {
        viewModel.lanveLio(collarThingName)
    }

    override fun onLocationDialogClosed() {
        dismissLocationDialog()
    }

    /**
     * Unlike onLocationDialogClosed, this records the denial in PsBaseViewModel before closing the
     * dialog.
     */
    override fun onLocationSkipped() {
        PsBaseViewModel.setLocationPermissionDenied(true)
        dismissLocationDialog()
    }

    /**
     * The dialog has to be cleared before the check chain reruns, because
     * checkLocationAndStartUpdates returns at once while locationDialog is set.
     */
    override fun onLocationEnabled() {
        ViewExtensions.show(binding.root)
        dismissLocationDialog()
        checkLocationAndStartUpdates()
    }

    /**
     * Asks for the first missing piece, in this order: foreground location, fine location on API
     * levels below 31, background location, then the system location settings. When everything is
     * already in place, the dialog closes, the view is shown and the progress is hidden. Each call
     * acts on at most one missing piece.
     */
    fun requestLocationAccess() {
        val context = requireContext()
        hideProgress(this)
        setUiBlocked(this, true)
        if (!isPermissionGranted(context, false)) {
            permissionHelper.locationPermission().request(
                LteHomePermissionCallback(0, this),
                LteHomeAction(this, 16),
                LteHomeAction(this, 17)
            )
        } else if (Build.VERSION.SDK_INT < 31 && !hasFineLocationPermission(context)) {
            permissionHelper.requestFineLocation()
        } else if (!hasBackgroundLocationPermission(context)) {
            permissionHelper.backgroundLocationPermission().request(
                LteHomePermissionCallback(1, this),
                LteHomeAction(this, 18),
                LteHomeAction(this, 19)
            )
        } else if (!isLocationEnabled(context)) {
            permissionHelper.locationSettingsLauncher().launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null)
        } else {
            dismissLocationDialog()
            ViewExtensions.show(binding.root)
            hideProgress(this)
        }
    }

    /**
     * startLocationUpdates calls this when permission is missing and also when GPS is off, and
     * requestPermissionsAgain calls it on a failed read.
     */
    fun requestLocationPermissions() {
        permissionHelper.requestLocation(LteHomeAction(this, 13), LteHomeAction(this, 14))
    }

    /** A failed last-location read (LteHomeCallbacks kind 6): the location permissions are asked for again. */
    fun requestPermissionsAgain() = requestLocationPermissions()

    /** LteHomeClickListener kind 0 (the enable-location hint's tap): opens the fence setup, as the home's add-fence action does. */
    fun onAddFenceClick() = openFenceSetup()

    /**
     * DispatchRunnable case 22, after it has hidden the sheet: the navigation bar and the map and
     * button anchors follow the sheet back to rest (as collapseBottomSheet sets them), the sheet
     * itself is not moved again.
     */
    fun updateBottomSheetState() {
        (activity as? ActLteHome)?.setNavigationVisible(true)
        // Uses the same resting anchor id and consumer as collapseBottomSheet.
        anchorMapContainer(2131362147, LteHomeConsumer(this, 2))
        anchorFloatingButtons(2131362147)
    }

    /**
     * Both casts have to succeed. A host that does not implement LocationProvider and LauncherHost
     * makes attaching throw ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        locationProvider = context as LocationProvider
        launcherHost = context as LauncherHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Tears down in a fixed order. Map objects go first: the markers, the range circles, the user
     * marker, then map.clear. Next the child map fragment is removed, then the sheet callbacks are
     * removed and the sheet is hidden and disabled. Last, pending handler posts are dropped and
     * the view model is told the map lifecycle is DESTROYED.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
        for (overlay in rangeOverlays) {
            removeRangeOverlay(overlay)
        }
        rangeOverlays.clear()
        userMarker?.remove()
        userMarker = null
        map?.clear()
        map = null
        val mapFragment = childFragmentManager.findFragmentById(2131362407) as? SupportMapFragment
        if (mapFragment != null) {
            // commitNowAllowingStateLoss removes the fragment immediately and does not throw when
            // state has already been saved. A recreated view therefore starts without the old map
            // fragment.
            childFragmentManager.beginTransaction().remove(mapFragment).commitNowAllowingStateLoss()
        }
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        ViewExtensions.disable(binding.clBottomSheet)
        bottomSheetController?.let { c -> c.behavior?.removeBottomSheetCallback(c.callback) }
        focusedCollar = null
        bottomSheetState = null
        bottomSheetController = null
        bottomSheetBehavior = null
        mainHandler.removeCallbacksAndMessages(null)
        val model = viewModel
        model.updateState(model.homeState.value, MapLifecycle.DESTROYED)
    }

    /**
     * Flushes batched locations before removing the callback. The same locationCallback instance
     * has to be passed so the removal matches the registration. Presenter subscriptions and the
     * sheet's running animation also end here.
     */
    override fun onPause() {
        super.onPause()
        val locationClient = (locationProvider as ActLteHome).locationClient
        locationClient.flushLocations()
        locationClient.removeLocationUpdates(locationCallback)
        (presenter as HomePresenter).disposables.clear()
        binding.clBottomSheet.clearAnimation()
    }

    /**
     * Maps the permission status to a LocationPermissionState. Only GRANTED clears the stored
     * denial flag; the other three statuses leave it as it is.
     */
    override fun onResume() {
        super.onResume()
        val status = getPermissionStatus(this, permissionHelper.locationPermission().permission as String)
        val permissionState: LocationPermissionState = when (status) {
            PermissionStatus.GRANTED -> {
                PsBaseViewModel.setLocationPermissionDenied(false)
                GrantedState.instance
            }
            PermissionStatus.DENIED_PERMANENTLY -> DeniedPermanentlyState.instance
            PermissionStatus.DENIED -> DeniedState()
            PermissionStatus.NOT_GRANTED -> NotGrantedState.instance
        }
        viewModel.onLocationPermissionState(permissionState)

        bottomSheetController = BottomSheetController(binding.root, BottomSheetStateListener(this))
        // The sheet is looked up by id and must exist, or the !! throws.
        val behavior = BottomSheetBehavior.from(binding.root.findViewById<View>(2131362148)!!)
        behavior.isHideable = true
        behavior.addBottomSheetCallback(bottomSheetCallback)
        this.bottomSheetBehavior = behavior

        // With no map state yet, the sheet is enabled, opaque and hidden. With a map state, it is
        // disabled.
        if (viewModel.homeState.value.mapState == null) {
            val sheet = binding.clBottomSheet
            sheet.setDisableTouch(false)
            sheet.alpha = 1.0f
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            ViewExtensions.disable(binding.clBottomSheet)
        }

        (binding.viewGuidedTour.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior = GuidedTourContainerBehavior(requireContext(), this)

        checkLocationAndStartUpdates()

        val model = viewModel
        // The first resume after onViewCreated skips the reload, because onViewCreated has just
        // loaded and set hasResumedBefore to false. Later resumes resume updates and load again.
        if (model.hasResumedBefore) {
            model.resumeUpdates()
            model.loadData()
        }
        model.hasResumedBefore = true
        // A selected collar gets fresh details built with the current user location.
        val collar = model.selectedCollar()
        if (collar != null) {
            model.homeState.update {
                it.copy(collarDetails = app.lte.fence.LteCollarDetails(collar, model.userLocation, false))
            }
        }

        logScreen(this, "gpslte_home")
        // Sends an INIT step, which onGuidedTourAction filters like any other tour event.
        onGuidedTourAction(GuidedTourState(DashboardStep.INIT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registers the location-settings launcher, then asks for the map asynchronously;
        // onMapReady follows.
        locationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LteHomeListener(this, 5))

        (childFragmentManager.findFragmentById(2131362407) as? SupportMapFragment)?.getMapAsync(this)

        val homeBinding = binding
        val adapter = CollarAdapter(requireContext(), this)
        // Stable ids and no item animator keep rows from being re-animated on every list update.
        adapter.setHasStableIds(true)
        homeBinding.rvLvCollars.adapter = adapter
        val collarList = homeBinding.rvLvCollars
        collarList.itemAnimator = null
        collarList.bringToFront()
        // The map container starts fully transparent.
        homeBinding.fcvMap.alpha = 0.0f

        with(binding) {
            ViewExtensions.onSingleClick(ivBackButton, LteHomeAction(this@LteHomeFragment, 6))
            ViewExtensions.onSingleClick(btnMapReload, LteHomeAction(this@LteHomeFragment, 7))
            ViewExtensions.onSingleClick(ivBtMyLocation, LteHomeAction(this@LteHomeFragment, 8))
            ivBtTerrainType.setOnClickListener(LteHomeClickListener(this@LteHomeFragment, 1))
            ViewExtensions.onSingleClick(btnClose, LteHomeAction(this@LteHomeFragment, 9))
            cbToggleSwitch.setOnCheckedChangeListener(CheckedChangeAction(1, this@LteHomeFragment, this))
            ViewExtensions.onSingleClick(itemLteStaticLevel, LteHomeAction(this@LteHomeFragment, 10))
            ViewExtensions.onSingleClick(itemLteSwitchFence, LteHomeAction(this@LteHomeFragment, 11))
            ViewExtensions.onSingleClick(btnLostDogMode, LteHomeAction(this@LteHomeFragment, 12))
            ViewExtensions.onSingleClick(btnLostDogModeCancel, LteHomeAction(this@LteHomeFragment, 2))
            ViewExtensions.onSingleClick(btnStopTracking, LteHomeAction(this@LteHomeFragment, 3))
            ViewExtensions.onSingleClick(btnStopTrackingEscaped, LteHomeAction(this@LteHomeFragment, 4))
            ViewExtensions.onSingleClick(llPetNameContainer, LteHomeAction(this@LteHomeFragment, 5))
        }

        val tourBinding = binding
        tourBinding.viewGuidedTour.setOnStateChangeListener(LteHomeConsumer(this, 0))
        tourBinding.viewGuidedTour.setOnCloseListener(LteHomeAction(this, 1))
        tourBinding.tvEnableLocation.setOnClickListener(LteHomeClickListener(this, 0))

        val model = viewModel
        // selectionChanged records whether this call set the selection, and it is passed to the
        // products consumer.
        val thingName = initialThingName as String?
        val selectionChanged = Ref.BooleanRef()
        if (model.selectedThingName == null && thingName != null) {
            selectionChanged.element = true
            model.selectedThingName = thingName
        }
        // Set to false so the next onResume does not reload what this method is loading.
        model.hasResumedBefore = false
        model.homeState.update {
            it.copy(
                screenState = ScreenState.Loading,
                listItems = emptyList<Any>()
            )
        }
        val loadDisposables = model.loadDisposables
        // Clearing first drops loads left from an earlier view before new ones start. Products are
        // loaded and mapped into a collar stream, with results and errors going to the view
        // model's consumers.
        loadDisposables.clear()
        val products = (model.productRepository as ProductRepository2).loadProducts(true)
            .flatMapObservable(CollarStreamMapper(model, 2))
        val productsDisposable = applyObservableSchedulers(products)
            .subscribe(ProductsConsumer(27, model, selectionChanged), CollarResultConsumer(model, 0))
        productsDisposable.addTo(loadDisposables)
        val disposables = model.disposables
        productsDisposable.addTo(disposables)
        // Only the first emission of the collar stream is taken, as a Single.
        val collars = model.observeCollars().firstOrError()
        val collarsDisposable = applySingleSchedulers(collars)
            .subscribe(CollarResultConsumer(model, 1), ErrorConsumer)
        collarsDisposable.addTo(disposables)
        collarsDisposable.addTo(disposables)
        collarsDisposable.addTo(loadDisposables)
        model.loadData()
    }

    /**
     * Starts the setup for a GPS LTE collar and finishes the host activity, so the user leaves
     * this home screen.
     */
    override fun onAddCollar() {
        dismissLocationDialog()
        startProductSetup(this, PsProductType.GPSLTE_COLLAR, null, null, null)
        activity?.finish()
    }

    /**
     * A missing permission and disabled GPS both lead to requestLocationPermissions. Otherwise
     * updates are requested on the main looper with the shared callback. The last known location
     * is also read once, and its result goes to LteHomeConsumer kind 7.
     */
    fun startLocationUpdates() {
        hideProgress(this)
        setUiBlocked(this, true)
        if (!hasLocationPermission(this)) {
            requestLocationPermissions()
        } else if (!isGpsEnabled(this)) {
            requestLocationPermissions()
        } else {
            dismissLocationDialog()
            hideProgress(this)
            val locationClient = (locationProvider as ActLteHome).locationClient
            locationClient.requestLocationUpdates(
                locationRequest as LocationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
            locationClient.lastLocation.addOnSuccessListener(TaskSuccessAdapter(4, LteHomeConsumer(this, 7)))
        }
    }

    /**
     * Always hides the tour views and marks the tour inactive. With finished set, it also
     * dismisses the tour in PsBaseViewModel, collapses the sheet and shows a closing dialog. After
     * that, showGuidedTourStep and onGuidedTourAction return early.
     */
    fun hideGuidedTour(finished: Boolean) {
        val homeBinding = binding
        ViewExtensions.gone(homeBinding.tvEnableLocation)
        ViewExtensions.gone(homeBinding.flBlockingView)
        ViewExtensions.gone(homeBinding.viewDimOverlay)
        ViewExtensions.gone(homeBinding.viewGuidedTour)
        viewModel.isGuidedTourActive.update { false }
        if (finished) {
            PsBaseViewModel.dismissGuidedTour(viewModel)
            collapseBottomSheet()
            showDialog(LteHomeConsumer(this, 5))
        }
    }

    override fun onExit() {
        dismissLocationDialog()
        activity?.finish()
    }

    /**
     * With no dialog open, this only sets the field to null again.
     */
    fun dismissLocationDialog() {
        locationDialog?.dismiss()
        locationDialog = null
    }

    /**
     * Animates or jumps the camera. Before the map is ready, nothing happens.
     */
    fun applyCameraUpdate(update: CameraUpdate, animate: Boolean) {
        if (animate) {
            map?.animateCamera(update)
        } else {
            map?.moveCamera(update)
        }
    }

    /**
     * The mirror of collapseBottomSheet: hides the navigation bar and re-anchors the map and
     * buttons to the sheet's id before expanding it.
     */
    fun expandBottomSheet() {
        (activity as? ActLteHome)?.setNavigationVisible(false)
        anchorMapContainer(2131362148, LteHomeConsumer(this, 1))
        anchorFloatingButtons(2131362148)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns early while the PETS step is shown with more than three collars. Otherwise the sheet
     * is re-anchored and enabled, and the state passed to the controller starts at 3. A LOCATION
     * step with the tour not yet dismissed gives 4; otherwise more than three collars give 6. For
     * example, five collars and no tour step give 6, and two collars give 3.
     */
    fun collapseBottomSheet() {
        val event = viewModel.guidedTourEvent.asLiveData().value
        val onPetsStep = event?.step == DashboardStep.PETS
        val count = collarCount
        val manyCollars = count != null && count > 3
        // Keep the sheet expanded while the pets step points into a long list
        if (onPetsStep && manyCollars) {
            return
        }
        (activity as? ActLteHome)?.setNavigationVisible(true)
        anchorMapContainer(2131362147, LteHomeConsumer(this, 2))
        anchorFloatingButtons(2131362147)
        val sheet = binding.clBottomSheet
        sheet.setDisableTouch(false)
        sheet.alpha = 1.0f
        val controller = bottomSheetController
        if (controller != null) {
            val currentEvent = viewModel.guidedTourEvent.asLiveData().value
            var state = 3
            if (currentEvent?.step == DashboardStep.LOCATION && !PsBaseViewModel.isGuidedTourDismissed()) {
                state = 4
            } else {
                val currentCount = collarCount
                if (currentCount != null && currentCount > 3) {
                    state = 6
                }
            }
            controller.setState(state, false)
        }
    }

    /**
     * Stops when the tour is dismissed, when the step is NONE, or when the tour is explicitly
     * inactive. On the LOCATION step, a permission that was never granted shows the prompt. A
     * first denial stores VISITED_SETTINGS and hands the activity to w_2.s, and a permanent denial
     * hands it over directly. A PET_SPECIFIC step that is DONE hides the tour without finishing
     * it. Every other event is advanced in the view model.
     */
    fun onGuidedTourAction(event: GuidedTourState) {
        if (PsBaseViewModel.isGuidedTourDismissed()) {
            return
        }
        if (event.step == DashboardStep.NONE) {
            return
        }
        // Compared with false, so a null value does not stop the event.
        if (viewModel.isGuidedTourActive.asLiveData().value == false) {
            return
        }
        val step = event.step
        if (step == DashboardStep.LOCATION) {
            val permissionState = event.permissionState
            if (permissionState is NotGrantedState) {
                showPermissionPrompt()
                return
            }
            if (permissionState is DeniedState) {
                if (permissionState.state == SettingsState.INITIAL_DENIED) {
                    val deniedState = SettingsState.VISITED_SETTINGS
                    val editor = PsPreferences.sharedPreferences.edit()
                    // showGuidedTourStep shows the enable-location hint only for a DeniedState
                    // whose state is VISITED_SETTINGS.
                    editor.putString("PREF_LOCATION_DENIED_STATE", deniedState.name)
                    editor.apply()
                    w_2.s(requireActivity())
                    return
                }
            } else if (permissionState is DeniedPermanentlyState) {
                w_2.s(requireActivity())
                return
            }
        }
        if (step == DashboardStep.PET_SPECIFIC && event.status == GuidedTourStatus.DONE) {
            hideGuidedTour(false)
            return
        }
        viewModel.advanceGuidedTour(event, true)
    }

    /**
     * A permanently denied permission hands the activity to w_2.s and closes the dialog. Any other
     * status shows the permission prompt again.
     */
    override fun onPositiveClick(dialog: LocationOnboardingFragment) {
        if (isPermissionPermanentlyDenied(this, permissionHelper.locationPermission().permission as String)) {
            activity?.let { w_2.s(it) }
            dismissLocationDialog()
        } else {
            showPermissionPrompt()
        }
    }

    /** The same view model, under the name the home's lambdas read. */
    val model: PsLteHomeViewModel
        get() = viewModel

    /** A tour event from the tour view, the sheet layout or a restart goes through onGuidedTourAction. */
    fun dispatchHomeEvent(state: GuidedTourState) = onGuidedTourAction(state)

    fun updateTextColor(highlighted: Boolean) = setStatusTextHighlighted(highlighted)

    /** The collar list's taps on an activating or an updating collar show these dialogs. */
    fun showActivatingDialog(configure: LteHomeConsumer) = showDialog(configure)

    fun showUpdatingDialog() = showUpdatingCollarsDialog()

    /**
     * The location dialog reports "not right now" as its first action and "enable" as its second.
     * The prompt the view-state binder showed (kept as permissionDialog) closes after either.
     */
    override fun onFirstAction(item: LocationOnboardingFragment) {
        // The negative handler runs first. permissionDialog is matched by identity, so any other
        // dialog instance stays open.
        onNegativeClick(item)
        if (item === permissionDialog) dismissPermissionDialog()
    }

    override fun onSecondAction(item: LocationOnboardingFragment) {
        onPositiveClick(item)
        if (item === permissionDialog) dismissPermissionDialog()
    }

    /** Bluetooth is asked for through the view model, whose state then shows the enable prompt. */
    fun checkBlePermissions() {
        PsLteHomeViewModel.requestBluetoothPermission(viewModel)
    }

    /** The sheet controller re-sizes the sheet from the stored row height through this. */
    fun updateBottomSheetHeight(itemHeight: Int, behavior: BottomSheetBehavior<*>) = updateSheetHeight(itemHeight, behavior)

    /**
     * Reads the last known location once. Success goes to LteHomeConsumer kind 3, and failure goes
     * to LteHomeListener kind 6.
     */
    fun centerOnLastLocation() {
        val locationClient = (locationProvider as ActLteHome).locationClient
        val lastLocation = locationClient.lastLocation
        lastLocation.addOnSuccessListener(TaskSuccessAdapter(5, LteHomeConsumer(this, 3)))
        lastLocation.addOnFailureListener(LteHomeListener(this, 6))
    }

    /** A confirmed fence switch opens the fence on/off screen for [collar] with the state asked for. */
    fun PsLteHomeViewModel.setFenceEnabled(collar: net.rensatix.platform.data.models.lte.PsLteCollar, enable: Boolean) =
        app.rensatix.actions.ViewActionLambda(2, collar, this@LteHomeFragment, enable).perform()

    /** Where a Current camera update goes: the user's position (the map's default centre until known). */
    val app.lte.fence.Current.latLng: LatLng
        get() = viewModel.homeState.value.currentLocation ?: app.lte.fence.LteMapUtils.defaultLocation

    /** The zoom at which a centroid update's area fits the map. */
    val app.lte.fence.Centroid.zoom: Float
        get() = zoomToFit(boundsToCenter)

    companion object
}
