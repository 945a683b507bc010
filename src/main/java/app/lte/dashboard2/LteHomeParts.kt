package app.lte.dashboard2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.lte.fence.CollarOtaState
import app.lte.fence.GuidedTourState
import app.ui.listeners2.PermissionRequester
import app.util3.hasLocationPermission
import net.rensatix.platform.databinding.FragLteHomeBinding
import net.rensatix.platform.viewmodels.lte.dashboard.PsBottomSheetExpandedData
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewState
import net.rensatix.platform.views.customview.PsGuidedTourDimOverlayView
import net.rensatix.platform.views.lte.dashboard.ActLteHome

// The home fragment's observers, permission requests and tour helpers, under the names it calls.

/**
 * The home's state observers (LteHomeFragment.onMapReady), by kind: 2 the home state, 3 the
 * selected collar's details panel, 4 a guided tour event, 5 the sheet's expanded state, 6 the
 * collar row height the sheet's peek is sized from.
 */
class LteHomeObserver(private val kind: Int, private val fragment: LteHomeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> fragment.actOnViewStateChanged(value as PsLteHomeViewState)
            3 -> fragment.actOnPetDetailsViewStateChanged(value as CollarOtaState)
            4 -> fragment.actOnGuidedTourStateChanged(value as GuidedTourState)
            5 -> fragment.actOnBottomSheetExpandedChanged(value as PsBottomSheetExpandedData)
            else -> if (value is Int) fragment.actOnItemHeightChanged(value)
        }
    }
}

/**
 * The home's location permission requests, through the launchers ActLteHome registers (a fragment
 * shown later can no longer register its own).
 */
class LteHomePermissions(private val fragment: LteHomeFragment) {
    private val host: ActLteHome
        get() = fragment.requireActivity() as ActLteHome

    fun locationPermission(): PermissionRequester = host.fineLocationLauncher

    fun backgroundLocationPermission(): PermissionRequester = host.backgroundLocationLauncher

    /** Below API 31 fine location is asked for on its own; once granted the next step follows. */
    fun requestFineLocation() = host.fineLocationLauncher.request(
        LteHomePermissionCallback(0, fragment), { fragment.dismissLocationDialog() }, { fragment.dismissLocationDialog() }
    )

    /** The launcher the location-services settings screen is opened with. */
    fun locationSettingsLauncher(): ActivityResultLauncher<Intent> = host.getLauncher()

    /** Runs onGranted once location is on, onDenied otherwise. */
    fun requestLocation(onGranted: () -> Any?, onDenied: () -> Any?) =
        host.checkPermissions({ onGranted() }, { onDenied() })
}

val LteHomeFragment.permissionHelper: LteHomePermissions
    get() = LteHomePermissions(this)

/** The single permission a request asks for (the home's requests each ask for one). */
val PermissionRequester.permission: String
    get() = permissions.first()

/**
 * A granted location permission: kind 0 the foreground one, 1 the background one. Either way the
 * access chain goes on to the next missing piece (or closes the dialog when none is left).
 */
class LteHomePermissionCallback(private val kind: Int, private val fragment: LteHomeFragment) : () -> Any? {
    override fun invoke(): Any? {
        fragment.requestLocationAccess()
        return Unit
    }
}

/** The tour's location prompt: the system permission request, one missing piece at a time. */
fun LteHomeFragment.showPermissionPrompt() = requestLocationAccess()

/** The my-location button: centres on the user once location may be read, else asks for it. */
fun LteHomeFragment.onPermissionsReady() {
    if (hasLocationPermission(this)) {
        centerOnLastLocation()
    } else {
        requestLocationAccess()
    }
}

/**
 * After the tour the sheet returns to its resting state: half expanded above three collars,
 * expanded otherwise (as collapseBottomSheet picks it); force applies it even if it was the last
 * state set.
 */
fun LteHomeFragment.releaseCleanup(force: Boolean) {
    val count = collarCount
    bottomSheetController?.setState(if (count != null && count > 3) 6 else 3, force)
}

/**
 * Kind 0 shows the map container; any other kind lines the dim overlay's highlight up with the
 * top of the tour view (MapLayoutRunnable's work on the home binding).
 */
class GuidedTourRunnable(private val binding: FragLteHomeBinding, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            binding.fcvMap.alpha = 1.0f
            return
        }
        val tourView = binding.viewGuidedTour
        var bottomMargin = 0
        if (tourView.isLaidOut) {
            val location = IntArray(2)
            tourView.getLocationInWindow(location)
            bottomMargin = location[1]
        }
        binding.viewDimOverlay.setBottomMargin(bottomMargin.toFloat())
    }
}

/** The overlay cuts a highlight out of its dim (instead of dimming everything). */
var PsGuidedTourDimOverlayView.highlightEnabled: Boolean
    get() = !fullDim
    set(value) {
        fullDim = !value
    }

/** The sheet is fully expanded: full screen allowed and the offset at 1. */
val PsBottomSheetExpandedData.isExpanded: Boolean
    get() = isFullyExpanded

/** The home sheet's presenter, which the sheet controller reads the home through. */
typealias BottomSheetStateListener = dashboard.LteHomePresenter
