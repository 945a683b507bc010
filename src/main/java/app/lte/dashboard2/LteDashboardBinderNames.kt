package app.lte.dashboard2

import app.lte.fence.CameraUpdate
import app.lte.fence.CollarSubscription
import app.lte.fence.DefaultCenter
import app.lte.fence.EnableFenceConfirmationDialog
import app.lte.fence.HomeMapViewState
import app.lte.fence.HomeViewState
import app.lte.fence.Loaded
import app.lte.fence.MapLastCameraPosition
import app.lte.fence.MapState
import app.lte.fence.OnRequireEnableBle
import app.lte.fence.PetMapMarker
import app.lte.fence.RequiredPermission
import app.lte.fence.SetUpSubscriptionDialog2
import app.util.DisplayUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import extensions.animateVisibility
import kotlinx.coroutines.flow.update
import com.google.android.gms.maps.GoogleMap as MapDelegate
import net.rensatix.platform.views.common.customview.PsIndependentChargingStateView
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel

// LteDashboardStateBinder reads the home's state classes, view model and fragment under these
// names; each hands on to the member that holds the value.

/** The pending one-shot event of the home (its navigateTo action). */
val HomeViewState.event
    get() = navigateTo

/** Whether the open collar details are to be closed. */
val HomeViewState.closeDetails: Boolean
    get() = needToClosePetDetails

/** The home state as the view model holds it. */
val PsLteHomeViewModel.viewState
    get() = homeState

val PsLteHomeViewModel.viewStateLiveData
    get() = homeStateLive

/** Closes the open collar: the view model deselects it. */
fun PsLteHomeViewModel.clearSelectedCollar() = deselectCollar()

@Suppress("UNCHECKED_CAST")
val HomeMapViewState.petMarkers: List<PetMapMarker>
    get() = (petMarker ?: emptyList<PetMapMarker>()) as List<PetMapMarker>

/** Loading, loaded (ready for render or not) or error. */
val HomeMapViewState.status: MapState
    get() = mapScreenState

val HomeMapViewState.userLocation: LatLng?
    get() = currentLocation

/** The fence outlines the home map shows (DispatchConsumer kind 27 fills them). */
@Suppress("UNCHECKED_CAST")
val HomeMapViewState.fences: List<ltemap.FencePolygon>
    get() = (fencesViewDataList ?: emptyList<Any>()) as List<ltemap.FencePolygon>

val HomeMapViewState.cameraUpdate: CameraUpdate
    get() = cameraPositionState

val CameraUpdate.animate: Boolean
    get() = shouldAnimateCamera()

val DefaultCenter.latLng: LatLng
    get() = mapCenter

val DefaultCenter.zoom: Float
    get() = mapZoom

val MapLastCameraPosition.target: LatLng
    get() = mapCenter

val MapLastCameraPosition.zoom: Float
    get() = mapZoom

val MapLastCameraPosition.bearing: Float
    get() = mapBearing

/** A pet marker is known on the map by its tag. */
val PetMapMarker.id: String?
    get() = tag

/** The home's map, once ready. */
val LteHomeFragment.googleMap: MapDelegate?
    get() = map

/** dp to whole pixels. */
fun LteHomeFragment.dpToPx(dp: Int): Int = DisplayUtils.dpToPx(dp.toFloat()).toInt()

/** Shows the charging panel, or hides it with the avatar's exit animation. */
fun LteHomeFragment.setIndependentChargingVisible(view: PsIndependentChargingStateView, visible: Boolean) =
    setChargingStateExpanded(view, visible)

/** The escaped state is shown by the sheet's status text in the alert colour. */
fun LteHomeFragment.showEscapedBanner(show: Boolean) = setStatusTextHighlighted(show)

// The collar's loaded details (lost dog mode flags).

/** The stop-tracking buttons are enabled while lost dog mode may be cancelled. */
val Loaded.actionsEnabled: Boolean
    get() = shouldEnableCancelLostDogMode

val Loaded.lostDogModeAvailable: Boolean
    get() = shouldEnableLostDogModeFeature

val Loaded.lostDogModeEnabled: Boolean
    get() = shouldEnableLdmButton

val Loaded.hasLeftFence: Boolean
    get() = hasEscaped

val Loaded.bleConnected: Boolean
    get() = shouldShowBle

/** The pet's distance while lost dog mode is active. */
val Loaded.lostDogModeActivity
    get() = distanceAway

// The home's one-shot events (typealiases in viewmodels.lte.dashboard/HomeEventNames.kt).

val EnableFenceConfirmationDialog.enable: Boolean
    get() = newValue

/** The message resource; its argument is the fence name. */
val EnableFenceConfirmationDialog.messageRes: Int
    get() = message

val EnableFenceConfirmationDialog.messageArg: String?
    get() = fenceName

/** The title's argument: the pet's name. */
val EnableFenceConfirmationDialog.titleArg: String?
    get() = petName

val CollarSubscription.collar
    get() = newCollarAssociatedWithPet

val SetUpSubscriptionDialog2.avatarUrl: String?
    get() = petImage

val OnRequireEnableBle.permission: RequiredPermission
    get() = requiredPermission

/** A fence outline on the home map. */
typealias FencePolygon = MapFencePolygon

val MapFencePolygon.id: String
    get() = fenceId

val MapFencePolygon.points: List<*>
    get() = areaCoordinate

/** Takes the outline's polygons off the map. */
fun LteHomeFragment.removeFencePolygon(polygon: MapFencePolygon) {
    (polygon.polygons?.first as? com.google.android.gms.maps.model.Polygon)?.remove()
    (polygon.polygons?.second as? com.google.android.gms.maps.model.Polygon)?.remove()
}

/** Opens a collar from the list: the view model tracks it from [location] and keeps the camera. */
fun PsLteHomeViewModel.onCollarSelected(
    thingName: String,
    location: net.rensatix.platform.data.models.lte.PsLteLocation?,
    cameraPosition: com.google.android.gms.maps.model.CameraPosition?,
    restoreLostDogModeBottomSheet: Boolean,
) = lanveLioWithLocation(thingName, location, cameraPosition, restoreLostDogModeBottomSheet)

/** Sizes the collar sheet for rows of [height]. */
fun LteHomeFragment.updatePeekHeight(height: Int, behavior: BottomSheetBehavior<*>) = updateSheetHeight(height, behavior)

/** Whether the location prompt was already shown on this screen. */
val PsLteHomeViewModel.locationDialogShown: Boolean
    get() = locationRationaleShown

/** The avatars counter's list (PsOverlappedAvatarsListViewWithCounter binds it as the label view). */
val app.ui.binding.ProfileItemBinding.avatarsList: androidx.recyclerview.widget.RecyclerView
    get() = label as androidx.recyclerview.widget.RecyclerView

/** The host activity's permission checker. */
val app.permissions.PermissionCheckerProvider.permissionChecker: app.permissions.PermissionChecker
    get() = checker

/** The status of each of [permissions], in order. */
@Suppress("UNCHECKED_CAST")
fun app.permissions.PermissionChecker.checkPermissions(
    activity: android.app.Activity,
    permissions: List<String>,
): List<app.permissions.PermissionStatus> = getPermissionStates(activity, permissions) as List<app.permissions.PermissionStatus>

/** Asks for the next missing piece of location access (permission, background, services). */
fun LteHomeFragment.requestLocation() = requestLocationAccess()

/** Opens the system location settings (location services are off). */
fun LteHomeFragment.openLocationSettings() =
    permissionHelper.locationSettingsLauncher().launch(
        android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), null
    )

/** Hides the collar list sheet while a collar's details are open; it keeps its layout. */
fun LteHomeFragment.hideCollarList() {
    binding.clCollarsSheet.visibility = android.view.View.INVISIBLE
}

/** The sheet heights (dp): with collar details open, and with the collar list. */
val HomeViewState.expandedPeekHeight: Float
    get() = petDetailsBottomSheetHeight

val HomeViewState.collapsedPeekHeight: Float
    get() = petsBottomSheetHeight

/** A settings row's top divider (its first one). */
val app.ui.binding.SettingRowBinding.topDivider
    get() = firstDivider

/** Builds and shows the action dialog. */
fun app.dialog.ActionDialog2.build(cancelable: Boolean, fullWidth: Boolean) = showDialog(cancelable, fullWidth)

/** Opens turn-by-turn directions to the pet's last location in the maps app. */
fun LteHomeFragment.navigateToLocation(location: net.rensatix.platform.data.models.lte.PsLteLocation) {
    startActivity(
        android.content.Intent(
            android.content.Intent.ACTION_VIEW,
            net.rensatix.platform.data.models.lte.PsLteLocationKt.toGoogleMapsDirection(location)
        )
    )
}

/** A dialog button that only closes the dialog (DialogDismissAction with no follow-up). */
fun DialogDismissAction(dialogHolder: app.schedule.ui.DialogHost, variant: Int) =
    app.dialog.DialogDismissAction(dialogHolder, app.functional.Supplier { Unit }, variant)

/**
 * Asks to turn Bluetooth on; the answer comes back to the home as its next event (EnableBleSuccess,
 * or EnableBleDenied when refused or when no screen could ask).
 */
fun LteHomeFragment.requestEnableBluetooth() {
    val post = { event: app.lte.fence.ActionState ->
        viewModel.homeState.update { it.copy(navigateTo = event) }
    }
    bluetoothEnabler.launch(
        { post(app.lte.fence.EnableBleSuccess.INSTANCE) },
        { post(app.lte.fence.EnableBleDenied.INSTANCE) },
        { post(app.lte.fence.EnableBleDenied.INSTANCE) },
    )
}

/** Closes the permission dialog on screen, if any. */
fun LteHomeFragment.dismissPermissionDialog() {
    permissionDialog?.dismissAllowingStateLoss()
    permissionDialog = null
}

/** Puts the collar sheet back to rest, then runs [onCollapsed] (if any) once that has been laid out. */
fun LteHomeFragment.collapseBottomSheet(onCollapsed: (() -> Unit)?) {
    collapseBottomSheet()
    if (onCollapsed != null) {
        binding.root.post { onCollapsed() }
    }
}

/** Starts the setup of a new fence. */
fun LteHomeFragment.openFenceSetup() =
    startActivity(net.rensatix.platform.views.lte.dashboard.fences.fencesetup.ActWelraLixSetup.buildIntent(requireContext()))

/** Hides the view (GONE), fading it out when [animate]. */
fun android.view.View.gone(animate: Boolean) =
    animateVisibility(visible = false, animate = animate, hiddenVisibility = android.view.View.GONE)

/** Shows the view, fading it in when [animate]. */
fun android.view.View.visible(animate: Boolean) = animateVisibility(visible = true, animate = animate)
