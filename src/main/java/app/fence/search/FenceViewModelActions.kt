/*
 * Dispatches stream callbacks into the fence create-or-edit view model, with kind choosing the
 * handler: collar lists, user locations, a GPS check or errors. Collar lists either rebuild the
 * collar markers, or end a running collar search once any collar is found. While a GPS connection
 * is being established, the marker path also watches for a fresh BLE fix on the first collar. User
 * locations go to the UI state and the location hook, to the map's current-location marker, or to
 * the first full map load. Errors clear the loading flag and show the error dialog.
 */
package app.fence.search

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.update
import net.rensatix.platform.data.models.PsUserLocation
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteLocationSource
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel
import app.vibration.VibrationType

class FenceViewModelActions(
  val model: PsLteCreateOrEditFenceViewModel,
  val kind: Int
) : (Any?) -> Unit {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?) {
    // Kinds 0 and 4 take collar lists, kinds 1, 2 and 6 take user locations, and kind 5 ignores
    // its value. Kind 3 and any unlisted kind take a throwable.
    when (kind) {
      0 -> handleCollars(p1 as List<PsLteCollar>)
      1 -> handleUserLocation(p1 as PsUserLocation)
      2 -> handleUserLocation(p1 as PsUserLocation)
      3 -> invoke(p1 as Throwable)
      4 -> handleCollars(p1 as List<PsLteCollar>)
      5 -> {
        // If a GPS connection is still being established when this runs, the user gets a warning
        // vibration and the GPS trouble error; once the flag is cleared, nothing happens.
        val established = model.uiState.value.establishingGpsConnection
        if (established) {
          model.vibrate(VibrationType.WARNING)
          model.showFenceErrors(listOf(GpsConnectionTrouble.INSTANCE))
        }
      }
      6 -> handleUserLocation(p1 as PsUserLocation)
      else -> invoke(p1 as Throwable)
    }
  }

  /**
   * The throwable is not inspected: any error ends loading and switches the dialog to ERROR.
   */
  fun invoke(e: Throwable) {
    model.isLoading.update { false }
    model.uiState.update { it.copy(
      dialogState = DialogState.ERROR
      ) }
  }

  fun handleCollars(filteredCollars: List<PsLteCollar>) {
    when (kind) {
      0 -> {
        if (model.uiState.value.establishingGpsConnection) {
          // Only the first collar is checked. An empty list skips this check but still rebuilds
          // the markers below.
          filteredCollars.firstOrNull()?.let { keyCollar ->
            keyCollar.currentLocation
              ?.let { if (it.lat == 0.0 || it.lng == 0.0) null else it }
              ?.let { location ->
                val bleSource = location.source as? PsLteLocationSource.Ble
                // The fix counts only if it comes from BLE, is no older than the model's cutoff
                // and has positive quality. A missing quality counts as 0, and a fix with either
                // coordinate exactly 0.0 was discarded just above.
                if (bleSource != null
                  && bleSource.timestampMillis >= model.locationCutoffMillis
                  && (location.qual ?: 0) > 0
                ) {
                  // Clears the established flag and the GPS trouble error. The dialog opens only
                  // if none is open; otherwise it is marked pending.
                  model.uiState.update { dto ->
                    dto.copy(
                      establishingGpsConnection = false,
                      dialogState = if (model.uiState.value.dialogState == DialogState.NONE) {
                        DialogState.GPS_CONNECTION_ESTABLISHED
                      } else {
                        model.gpsConnectionPending = true
                        dto.dialogState
                      },
                      fenceErrors = dto.fenceErrors.filter { it != GpsConnectionTrouble.INSTANCE }
                    )
                  }
                }
              }
          }
        }
        // Markers are rebuilt from the filtered list on every emission, whether or not the GPS
        // check above fired.
        model.mapState.update { it.copy(
          collarMarkers = model.buildKnownCollarsMap(filteredCollars)
        ) }
      }
      else -> {
        // Any collar found ends the search and stops its timer.
        if (filteredCollars.isNotEmpty()) {
          // An empty list leaves both the timers and the search running.
          model.timerDisposables.clear()
          model.stopCollarSearch()
        }
        return
      }
    }
  }

  fun handleUserLocation(location: PsUserLocation) {
    when (kind) {
      1 -> {
        model.uiState.update { it.copy(currentLocation = location) }
        model.onUserLocationUpdated()
      }
      2 -> {
        // The location is kept on the model as well as set as the map's current-location marker.
        model.lastUserLocation = location
        model.mapState.update { it.copy(
          currentLocationMarker = location
        ) }
      }
      else -> {
        // Collars fall back to an empty list when the fence has none. The bounds are null when the
        // fence has no posts; otherwise they span every post, so posts at (1,2) and (3,4) give
        // southwest (1,2) and northeast (3,4).
        model.uiState.update { dto ->
          dto.copy(
            currentLocation = location,
            collars = model.fenceWithCollars?.collars ?: emptyList<Any?>(),
            mapState = MapStage.MAP_LOADED,
            latLngBoundsFence = model.mapState.value.fence.posts.takeIf { it.isNotEmpty() }?.let { points ->
              val builder = LatLngBounds.Builder()
              for (point in points) {
                // Each post is cast to the Maps LatLng type, and a post of any other type throws
                // ClassCastException.
                builder.include(point as com.google.android.gms.maps.model.LatLng)
              }
              builder.build()
            }
          )
        }
        // The first collars are loading: the loading screen shows until they arrive.
        model.uiState.update { it.copy(
          loadingScreen = true
        ) }
        // The state is read after both updates, so the fence is loaded only when the screen edits
        // an existing fence or runs a test.
        model.uiState.value.let {
          if (it.isEditingExisting() || it.isTesting()) {
            model.loadFence()
          }
        }
      }
    }
  }
}
