/*
 * Runs one activity action picked by actionId each time get2 is called, acting on
 * ActGpsbOnboarding's state and returning either Unit or a value read from the launch intent.
 * Map-selection ids turn selection on and set up the map. History ids swap boundaryShape with the
 * newest entry of undoHistory or redoHistory. Permission ids request Bluetooth or location access,
 * and error ids dismiss the progress dialog before showing feedback.
 */
package gpsb.onboarding

import app.dispatch.DispatchRunnable
import app.functional.Supplier
import app.mqtt.ConnectedState
import app.util3.getParcelableFromIntent
import com.google.android.gms.maps.model.LatLng
import net.rensatix.platform.R
import net.rensatix.platform.data.models.rensatix.PsBleDevice
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class OnboardingAction(
    private val activity: ActGpsbOnboarding,
    private val actionId: Int
) : Supplier {

    override fun get2(): Any? {
        when (actionId) {
            // Ids 0 and 1 behave the same; unlike 15 and 16, they also disable
            // onBackPressedCallback after the map is set up.
            0 -> {
                activity.isSelectionEnabled = true
                activity.initMapAndPlaces()
                activity.onBackPressedCallback.isEnabled = false
                return Unit
            }
            1 -> {
                activity.isSelectionEnabled = true
                activity.initMapAndPlaces()
                activity.onBackPressedCallback.isEnabled = false
                return Unit
            }
            2 -> {
                // Pushes the current shape onto undoHistory and pops the newest redoHistory entry
                // into boundaryShape. Example: undo [A], redo [C], shape B gives undo [A, B], redo
                // [], shape C; id 3 on that state gives back shape B with undo [A] and redo [C].
                // An empty redoHistory changes nothing.
                if (activity.redoHistory.isNotEmpty()) {
                    activity.undoHistory.add(activity.boundaryShape)
                    val prev = activity.redoHistory.removeAt(activity.redoHistory.lastIndex)
                    activity.boundaryShape = prev
                    // Overlays are cleared and the location marker is placed again at
                    // currentLatLng before refreshMapState runs, and the undo and redo icons are
                    // updated last, after both lists have their new sizes.
                    activity.clearMapOverlays()
                    activity.placeLocationMarker(activity.currentLatLng)
                    activity.refreshMapState()
                    activity.updateUndoRedoIcons()
                }
                return Unit
            }
            3 -> {
                // Mirror of id 2: the current shape goes onto redoHistory and the newest
                // undoHistory entry becomes boundaryShape; an empty undoHistory leaves everything
                // as it was.
                if (activity.undoHistory.isNotEmpty()) {
                    activity.redoHistory.add(activity.boundaryShape)
                    val next = activity.undoHistory.removeAt(activity.undoHistory.lastIndex)
                    activity.boundaryShape = next
                    activity.clearMapOverlays()
                    activity.placeLocationMarker(activity.currentLatLng)
                    activity.refreshMapState()
                    activity.updateUndoRedoIcons()
                }
                return Unit
            }
            4 -> {
                return activity.intent.getParcelableFromIntent("CONST_DEVICE_FOUND", PsBleDevice::class.java)
            }
            5 -> {
                activity.requestBluetoothPermissions()
                return Unit
            }
            6 -> {
                activity.requestBluetoothPermissions()
                return Unit
            }
            7 -> {
                activity.dismissProgressDialog()
                val message = activity.getString(R.string.enable_bluetooth_error)
                val actionLabel = activity.getString(R.string.retry)
                // The action passed with the retry label is a new id-6 instance, which requests
                // Bluetooth permissions; id 11 does the same through an id-10 instance.
                activity.showNetworkSnackbar(
                    ConnectedState.disconnected,
                    message,
                    actionLabel,
                    OnboardingAction(
                        activity,
                        6
                    )
                )
                return Unit
            }
            8 -> {
                activity.dismissProgressDialog()
                activity.showErrorDialog(activity)
                return Unit
            }
            9 -> {
                activity.requestBluetoothPermissions()
                return Unit
            }
            10 -> {
                activity.requestBluetoothPermissions()
                return Unit
            }
            11 -> {
                activity.dismissProgressDialog()
                val message = activity.getString(R.string.enable_bluetooth_error)
                val actionLabel = activity.getString(R.string.retry)
                activity.showNetworkSnackbar(
                    ConnectedState.disconnected,
                    message,
                    actionLabel,
                    OnboardingAction(
                        activity,
                        10
                    )
                )
                return Unit
            }
            12 -> {
                activity.dismissProgressDialog()
                activity.showErrorDialog(activity)
                return Unit
            }
            13 -> {
                activity.showProgressDialog(true)
                // Shows the progress dialog, then posts a DispatchRunnable built with 12 and the
                // activity to run after 5000 ms through lazyDefaultShape's value.
                activity.lazyDefaultShape.value.postDelayed(
                    DispatchRunnable(
                        12,
                        activity
                    ),
                    5000L
                )
                return Unit
            }
            14 -> {
                activity.requestLocationPermissions()
                return Unit
            }
            15 -> {
                activity.isSelectionEnabled = true
                activity.initMapAndPlaces()
                return Unit
            }
            16 -> {
                activity.isSelectionEnabled = true
                activity.initMapAndPlaces()
                return Unit
            }
            17 -> {
                // getStringExtra yields null when the extra is missing, while the Boolean readers
                // below fall back to false.
                return activity.intent.getStringExtra("CONST_FRIENDLY_NAME")
            }
            18 -> {
                return activity.intent.getParcelableFromIntent("CONST_HUB_LOCATION", LatLng::class.java)
            }
            19 -> {
                return activity.intent.getBooleanExtra("CONST_IS_ASSIGNING_HUB_ID", false)
            }
            20 -> {
                return activity.intent.getBooleanExtra("CONST_IS_CHECK_FOR_UPDATES", false)
            }
            21 -> {
                return activity.intent.getBooleanExtra("CONST_IS_CHECK_FOR_UPDATES_TO_ADD_COLLAR", false)
            }
            22 -> {
                return activity.intent.getBooleanExtra("CONST_IS_CREATE_BOUNDARY", false)
            }
            23 -> {
                return activity.intent.getBooleanExtra("CONST_IS_FINDING_FENCE", false)
            }
            24 -> {
                return activity.intent.getBooleanExtra("CONST_IS_REPLACING_BOUNDARY", false)
            }
            25 -> {
                return activity.intent.getBooleanExtra("CONST_IS_UPDATING_BOUNDARY", false)
            }
            26 -> {
                // The denied callback runs only if one is set; both callbacks are then cleared, so
                // neither stays on the activity after this action.
                activity.deniedCallback?.get()
                activity.grantedCallback = null
                activity.deniedCallback = null
                return Unit
            }
            27 -> {
                activity.showSearchMode()
                return Unit
            }
            28 -> {
                activity.showSearchMode()
                return Unit
            }
            else -> {
                // Any id below 0 or above 28 lands here and calls showBoundaryView with false.
                activity.showBoundaryView(false)
                return Unit
            }
        }
    }
}
