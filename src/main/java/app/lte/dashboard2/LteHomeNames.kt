package app.lte.dashboard2

import app.dialog.PsIconTitleDialogView
import app.lte.fence.ActionState
import app.lte.fence.CameraUpdate
import app.lte.fence.DashboardStep
import app.lte.fence.GuidedTourState
import app.lte.fence.HomeMapViewState
import app.lte.fence.HomeViewState
import app.util3.LocationPermissionState
import app.lte.fence.LteCollarDetails
import app.lte.fence.MapState
import app.lte.fence.NextStep
import app.lte.fence.ScreenState
import com.google.android.gms.maps.model.LatLng

// The LTE home's Kotlin screens name the decompiled lambdas and the Java state classes of this
// package under other names; these hand them on.

/** The home fragment's click and argument actions, by kind. */
typealias LteHomeAction = SheetActionHandler

/**
 * The home fragment's activity-result and map callbacks, by kind: 0 the settings screen's result
 * and 5 the location settings' result (LteHomeCallbacks.onActivityResult with that kind), 21 the
 * camera at rest (its position is kept), 2 a marker tap (the collar is opened, or the updating
 * dialog shown), 3 a tap on the map itself (the open collar is closed), 4 the camera starting to
 * move, 1 an info window closing (the windows follow the markers' state, so nothing changes), 6 a
 * failed last-location read.
 */
class LteHomeListener(fragment: LteHomeFragment, private val kind: Int) :
    androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>,
    com.google.android.gms.maps.GoogleMap.OnCameraIdleListener,
    com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener,
    com.google.android.gms.maps.GoogleMap.OnMarkerClickListener,
    com.google.android.gms.maps.GoogleMap.OnMapClickListener,
    com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener,
    com.google.android.gms.tasks.OnFailureListener {

    private val callbacks = LteHomeCallbacks(fragment, kind)

    override fun onActivityResult(result: androidx.activity.result.ActivityResult) = callbacks.onActivityResult(result)

    override fun onCameraIdle() = callbacks.onCameraIdle()

    override fun onCameraMoveStarted(reason: Int) = callbacks.onCameraMoveStarted(reason)

    /**
     * The tap is handled here (true): the home state moves the camera and opens the pet's info
     * window (addPetMarker), so the map's own response is not wanted.
     */
    override fun onMarkerClick(marker: com.google.android.gms.maps.model.Marker): Boolean {
        callbacks.onMarkerAdded(marker)
        return true
    }

    override fun onMapClick(latLng: LatLng) = callbacks.fragment.viewModel.deselectCollar()

    override fun onInfoWindowClose(marker: com.google.android.gms.maps.model.Marker) = Unit

    /** The last location could not be read (kind 6): the permissions are asked for again. */
    override fun onFailure(e: Exception) = callbacks.onFailure(e)
}

/** The home's controller slot: the presenter through which the sheet controller reaches it. */
typealias LteHomeController = dashboard.LteHomePresenter

/** A collar's range on the home map: its two circles (the range and its edge). */
class CollarRangeOverlay(val circles: Pair<RangeCircle, RangeCircle>)

/** One circle of a range overlay; released, it no longer holds the map's circle. */
class RangeCircle(private var circle: com.google.android.gms.maps.model.Circle?) {
    fun remove() {
        circle?.remove()
    }

    fun release() {
        circle = null
    }
}

/** The home fragment's one-argument callbacks, by kind. */
typealias LteHomeConsumer = DashboardLambda

/** A tour event for [type] with no permission or pet step yet. */
fun GuidedTourState(type: DashboardStep): GuidedTourState = GuidedTourState(type, null, null)

val GuidedTourState.step: DashboardStep
    get() = type

val GuidedTourState.permissionState: LocationPermissionState?
    get() = locationPermission

val GuidedTourState.status: NextStep?
    get() = guidedTourPetState

/** A copy of the home state with the named fields replaced; the last camera position is kept. */
fun HomeViewState.copy(
    screenState: ScreenState = this.screenState,
    mapState: HomeMapViewState = this.mapState,
    listItems: List<*> = this.listItems,
    currentLocation: LatLng? = this.currentLocation,
    previousDirection: ActionState? = this.previousDirection,
    navigateTo: ActionState? = this.navigateTo,
    collarDetails: LteCollarDetails? = this.collarDetails,
    followCollarThingName: String? = this.followCollarThingName,
    petsBottomSheetHeight: Float = this.petsBottomSheetHeight,
    petDetailsBottomSheetHeight: Float = this.petDetailsBottomSheetHeight,
    needToClosePetDetails: Boolean = this.needToClosePetDetails,
    hashTimeElapsed: Int = this.hashTimeElapsed,
): HomeViewState = HomeViewState(
    screenState, mapState, listItems, currentLocation, previousDirection, navigateTo, collarDetails,
    lastCameraPosition, followCollarThingName, petsBottomSheetHeight, petDetailsBottomSheetHeight,
    needToClosePetDetails, hashTimeElapsed
)

/** A copy of the map state with the named fields replaced. */
fun HomeMapViewState.copy(
    mapScreenState: MapState = this.mapScreenState,
    petMarker: List<*> = this.petMarker,
    fencesViewDataList: List<*> = this.fencesViewDataList,
    currentLocation: LatLng? = this.currentLocation,
    cameraPositionState: CameraUpdate = this.cameraPositionState,
    userHasMovedCamera: Boolean = this.userHasMovedCamera,
    mapType: Int = this.mapType,
): HomeMapViewState = HomeMapViewState(
    mapScreenState, petMarker, fencesViewDataList, currentLocation, cameraPositionState, userHasMovedCamera, mapType
)

/**
 * Fills the dialog: the icon, the title and subtitle with their optional text styles, and the two
 * buttons (no second button when [secondaryBtnTitle] is null).
 */
fun PsIconTitleDialogView.bindContent(
    iconRes: Int,
    title: String?,
    titleStyleRes: Int? = null,
    subtitle: String?,
    subtitleStyleRes: Int? = null,
    primaryBtnTitle: String,
    secondaryBtnTitle: String? = null,
) = PsIconTitleDialogView.bindContent(
    this, iconRes, false, title, titleStyleRes, subtitle, subtitleStyleRes, primaryBtnTitle, secondaryBtnTitle, null, 0x102
)

/** The picture's top, end (right) and start (left) margins. */
fun PsIconTitleDialogView.setImageMargins(top: Int, right: Int, left: Int) =
    PsIconTitleDialogView.setImageMargins(this, top, right, left)

/** Hides the charging panel (ChargingStateAction kind 0: fade out, animated or not). */
internal typealias ChargingViewHideAction = ChargingStateAction

/**
 * The home's answers to its location prompt (rationale, close, skip, enabled, exit); the tour
 * container behaviour takes the home through it.
 */
interface GuidedTourListener {
    fun onLocationRationaleResult(openSettings: Boolean)

    fun onLocationDialogClosed()

    fun onLocationSkipped()

    fun onLocationEnabled()

    fun onExit()
}

/** The location dialog's two buttons as the home handles them. */
interface LteHomeBottomSheetHost {
    fun onPositiveClick(dialog: app.onboarding.common.LocationOnboardingFragment)

    fun onNegativeClick(dialog: app.onboarding.common.LocationOnboardingFragment)
}

/**
 * A copy of the sheet state; [isFullyExpanded] says whether the sheet may open to full screen
 * (allowFullScreen), which with the offset at 1 makes it fully expanded.
 */
fun app.lte.fence.BottomSheetExpandedData.copy(
    slideOffset: Float = this.slideOffset,
    isFullyExpanded: Boolean = this.allowFullScreen,
): app.lte.fence.BottomSheetExpandedData = app.lte.fence.BottomSheetExpandedData(slideOffset, isFullyExpanded)

/** The home list's items (collars, cradles, add-collar rows). */
val HomeViewState.items: List<*>
    get() = listItems

/** Shows the tour step of [state] in the tour view. */
fun net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView.bind(state: GuidedTourState) = setState(state)

typealias LteHomeGuidedTourHost = GuidedTourListener

/** Hands the map container's offset (px) to a callback while the home's view is active. */
internal typealias MapContainerCallback = MultiActionLambda

/**
 * The home state with its charging panel state replaced (0: collapsed): the state's last field,
 * which the decompiled class names hashTimeElapsed.
 */
fun HomeViewState.copy(expandedChargingState: Int): HomeViewState = HomeViewState(
    screenState, mapState, listItems, currentLocation, previousDirection, navigateTo, collarDetails,
    lastCameraPosition, followCollarThingName, petsBottomSheetHeight, petDetailsBottomSheetHeight,
    needToClosePetDetails, expandedChargingState
)
