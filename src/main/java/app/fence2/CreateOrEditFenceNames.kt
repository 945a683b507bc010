package app.fence2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.fragment.app.DialogFragment
import app.base2.BaseMqttActivity
import app.bluetooth.dialog.EnableBluetoothDialog
import app.dialog.AlertDialogBuilder
import app.dialog.MultiVariantDialog
import app.fence.search.CenterToBounds
import app.fence.search.CreateOrEditFenceUiState
import app.fence.search.DialogState
import app.fence.search.EditAction
import app.fence.search.EditMode
import app.fence.search.Fence
import app.fence.search.IconHolder
import app.fence.search.MapFenceState
import app.fence.search.MapStage
import app.fence.search.NavigationTarget
import app.fence.search.PlaceSearchState
import app.fence.search.ResetPadding
import app.fence.search.SearchAddressState
import app.fence.search.copy as copyFields
import app.fences.ui.AlertsAdapter
import app.devices.LteDraftFenceHolder
import app.map.MapController
import app.map.markers.MarkerCreator2
import app.ui.binding.FrameIconButtonBinding
import app.ui.common.LauncherHost
import app.ui.listeners2.PermissionRequester
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.libraries.places.api.model.Place
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.PsUserLocation
import net.rensatix.platform.data.models.lte.PsLteDraftFence

// The fence screen (CreateOrEditFenceFragment) reads the view model's uiState / mapState under these names.

/** The map's loading stage. */
val CreateOrEditFenceUiState.mapStage: MapStage get() = mapState

/** The user's last known location. */
val CreateOrEditFenceUiState.userLocation: PsUserLocation? get() = currentLocation

/** The address search. */
val CreateOrEditFenceUiState.placeSearch: PlaceSearchState get() = searchAddressState

/** A dialog left open counts as the action in progress. */
val CreateOrEditFenceUiState.editAction: EditAction
    get() = if (dialogState == DialogState.NONE) EditAction.NONE else EditAction.DIALOG_OPEN

/**
 * The state with the screen's fields replaced. EditAction.NONE drops the open dialog; testing follows from
 * editMode (TEST), so isTesting only restates it.
 */
@Suppress("UNUSED_PARAMETER")
fun CreateOrEditFenceUiState.copy(
    editAction: EditAction = this.editAction,
    editMode: EditMode = this.editMode,
    isTesting: Boolean = editMode == EditMode.TEST,
    placeSearch: PlaceSearchState = this.searchAddressState,
    userLocation: PsUserLocation? = this.currentLocation,
    mapStage: MapStage = this.mapState,
): CreateOrEditFenceUiState = copyFields(
    currentLocation = userLocation,
    mapState = mapStage,
    editMode = editMode,
    dialogState = if (editAction == EditAction.NONE) DialogState.NONE else dialogState,
    searchAddressState = placeSearch,
)

/** The address sheet is open and takes a pick. */
val SearchAddressState.isEnabled: Boolean get() = isSearchSheetVisible

/** A pick is still awaited. */
val SearchAddressState.awaitingPlace: Boolean get() = showMyLocation

val SearchAddressState.place: Place? get() = selectedPlace

val SearchAddressState.showSuggestions: Boolean get() = isSearchBarExpanded

/** The fence being drawn. */
val MapFenceState.outline: Fence get() = fence

val MapFenceState.shape: Fence get() = fence

/** The shapes drawn before the current one (the draft's history). */
@Suppress("UNCHECKED_CAST")
val MapFenceState.collars: List<Fence> get() = undoHistory as List<Fence>

fun MapFenceState.copy(collars: List<Fence>): MapFenceState = copyFields(undoHistory = collars)

val Fence.points: List<*> get() = posts

/** The stored draft of a fence being created. */
var LteDraftFenceHolder.draft: PsLteDraftFence?
    get() = draftFence
    set(value) {
        draftFence = value
    }

/** The fence as drawn on the map. */
typealias FenceDrawing = Fence

// The leave dialog (MultiVariantDialog variant 3: close icon + action button).

val MultiVariantDialog.binding: FrameIconButtonBinding get() = topViewLazy.value as FrameIconButtonBinding

val FrameIconButtonBinding.negativeButton: View get() = imageButton

val FrameIconButtonBinding.positiveButton: View get() = button

val MultiVariantDialog.config: AlertDialogBuilder get() = dialog4

fun MultiVariantDialog.create(cancelable: Boolean, fullWidth: Boolean) = createDialog(cancelable, fullWidth)

// The host's permission launchers (ActWelraLixSetup: state = fine location, callbacks = Bluetooth).

fun LauncherHost.requestLocationPermission(): PermissionRequester = state

fun LauncherHost.requestBluetoothPermission(): PermissionRequester = callbacks

@Suppress("UNCHECKED_CAST")
fun LauncherHost.enableBluetoothLauncher(): ActivityResultLauncher<Intent> = launcher as ActivityResultLauncher<Intent>

/** Opens the system location settings; the screen checks again when it resumes. */
fun LauncherHost.requestLocationServices() {
    (this as? Activity)?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}

fun PermissionRequester.handle(onGranted: () -> Any?, onDenied: () -> Any?, onPermanentlyDenied: () -> Any?) =
    request(onGranted, onDenied, onPermanentlyDenied)

// Fragment members called by FenceActionFunction.

val CreateOrEditFenceFragment.mapController: MapController? get() = map

/** The dialog the screen shows (dropped when its buttons close it). */
var CreateOrEditFenceFragment.launcher: Dialog?
    get() = dialog
    set(value) {
        dialog = value
    }

/** Opens the address search sheet, with the place picked before when withSelectedPlace is true. */
fun CreateOrEditFenceFragment.showSearch(withSelectedPlace: Boolean) {
    val search = viewModel.uiState.value.searchAddressState
    viewModel.uiState.update {
        it.copyFields(searchAddressState = SearchAddressState(search.isSearchBarExpanded, true, search.selectedPlace, true))
    }
    SearchAddressSheetFragment().apply {
        arguments = bundleOf("CONST_SELECTED_PLACE" to (if (withSelectedPlace) search.selectedPlace else null))
    }.show(childFragmentManager, SearchAddressSheetFragment::class.java.name)
}

/** Binds the map once it is ready and tells the view model. */
class FenceMapReadyCallback(private val fragment: CreateOrEditFenceFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.map = MapController(googleMap)
        fragment.markerCreator = MarkerCreator2(googleMap)
        // Dragging a post moves its lines with it and commits the new position on release.
        googleMap.setOnMarkerDragListener(FenceMarkerDragListener(fragment, googleMap))
        fragment.bindFenceInput(googleMap)
        fragment.viewModel.uiState.update { it.copy(mapStage = MapStage.MAP_READY) }
        fragment.viewModel.onMapReady()
        // The fence state observed before the map was ready is drawn now.
        fragment.drawFence(fragment.viewModel.mapState.value)
    }
}

/** Hands each value of an observed screen state to its renderer. */
class RendererObserver(private val kind: Int, private val renderer: FenceStateRenderer) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        renderer.render(value)
    }
}

/**
 * Shows one of the view model's states on the fence screen: 0 the screen state, 1 a dialog asked for before
 * the screen could show it, 2 the fence, 3 a camera move, 4 the processing flag.
 */
class FenceStateRenderer(private val fragment: CreateOrEditFenceFragment, private val kind: Int) {
    fun render(value: Any?) {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        when (kind) {
            0 -> {
                val state = value as CreateOrEditFenceUiState
                (binding.errorMessagesList.adapter as? AlertsAdapter)?.submitList(state.visibleFenceErrors())
                binding.introText.visibility = if (state.editMode == EditMode.CREATE) View.VISIBLE else View.GONE
                when (state.navigateTo) {
                    NavigationTarget.BACK, NavigationTarget.CLOSE_SCREEN, NavigationTarget.FINISH -> {
                        viewModel.clearNavigation()
                        fragment.onCloseClicked()
                    }
                    NavigationTarget.NAME_FENCE -> {
                        viewModel.clearNavigation()
                        fragment.blePermissionProvider.dismiss()
                    }
                    NavigationTarget.ENABLED_BLE, NavigationTarget.ENABLED_GPS_FOR_BLE -> {
                        viewModel.clearNavigation()
                        fragment.ensureBluetoothReady()
                    }
                    NavigationTarget.ENABLED_GPS -> {
                        viewModel.clearNavigation()
                        fragment.checkLocationPermission(false)
                    }
                    else -> {}
                }
            }
            1 -> {
                val pending = value as DialogState? ?: return
                viewModel.testState.value = null
                viewModel.uiState.update { it.copyFields(dialogState = pending) }
            }
            2 -> {
                val state = value as MapFenceState
                binding.instructionsText.visibility =
                    if (state.fence.posts.isEmpty() && !state.isReadOnly) View.VISIBLE else View.GONE
                fragment.drawFence(state)
            }
            3 -> {
                val command = value as IconHolder? ?: return
                val map = fragment.map?.googleMap ?: return
                when (command) {
                    is CenterToBounds -> map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(command.bounds, fragment.resources.displayMetrics.widthPixels / 8)
                    )
                    is ResetPadding -> map.setPadding(0, 0, 0, 0)
                }
                viewModel.selectedFence.value = null
            }
            else -> binding.animatedView.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}

/** Closes the enable-Bluetooth warning sheet the activity shows, if any. */
fun BaseMqttActivity.hidePermissionWarning() {
    (supportFragmentManager.findFragmentByTag(EnableBluetoothDialog::class.java.name) as? DialogFragment)?.dismiss()
}
