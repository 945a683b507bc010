package app.fence.search

import com.google.android.gms.maps.model.LatLngBounds
import net.rensatix.platform.data.models.PsUserLocation
import net.rensatix.platform.data.models.lte.PsWelraLix
import app.geometry.path.MapType

/** The state with the named fields replaced, as Kotlin callers write it (`state.copy(dialogState = ...)`). */
fun CreateOrEditFenceUiState.copy(
    currentLocation: PsUserLocation? = this.currentLocation,
    collars: List<*> = this.collars,
    mapState: MapStage = this.mapState,
    navigateTo: NavigationTarget = this.navigateTo,
    model: PsWelraLix? = this.model,
    editMode: EditMode = this.editMode,
    establishingGpsConnection: Boolean = this.establishingGpsConnection,
    dialogState: DialogState = this.dialogState,
    latLngBoundsFence: LatLngBounds? = this.latLngBoundsFence,
    requiresBottomSheet: Boolean = this.requiresBottomSheet,
    shouldMoveLocationButtonToTheBottom: Boolean = this.shouldMoveLocationButtonToTheBottom,
    isCheckingPermissions: Boolean = this.isCheckingPermissions,
    loadingScreen: Boolean = this.loadingScreen,
    userHasMovedMap: Boolean = this.userHasMovedMap,
    fenceErrors: List<*> = this.fenceErrors,
    showEnableGps: Boolean = this.showEnableGps,
    searchAddressState: SearchAddressState = this.searchAddressState,
    animateMapCameraMovement: Boolean = this.animateMapCameraMovement,
): CreateOrEditFenceUiState = CreateOrEditFenceUiState(
    currentLocation, collars, mapState, navigateTo, model, editMode, establishingGpsConnection, dialogState,
    latLngBoundsFence, requiresBottomSheet, shouldMoveLocationButtonToTheBottom, isCheckingPermissions,
    loadingScreen, userHasMovedMap, fenceErrors, showEnableGps, searchAddressState, animateMapCameraMovement
)

/** The map state with the named fields replaced, as Kotlin callers write it (`state.copy(mapType = ...)`). */
fun MapFenceState.copy(
    shouldShowControls: Boolean = this.shouldShowControls,
    fence: Fence = this.fence,
    currentLocationMarker: PsUserLocation? = this.currentLocationMarker,
    collarMarkers: List<*> = this.collarMarkers,
    undoHistory: List<*> = this.undoHistory,
    redoHistory: List<*> = this.redoHistory,
    isEditing: Boolean = this.isEditing,
    isReadOnly: Boolean = this.isReadOnly,
    hasErrors: Boolean = this.hasErrors,
    mapType: MapType = this.mapType,
): MapFenceState = MapFenceState(
    shouldShowControls, fence, currentLocationMarker, collarMarkers, undoHistory, redoHistory, isEditing, isReadOnly,
    hasErrors, mapType
)
