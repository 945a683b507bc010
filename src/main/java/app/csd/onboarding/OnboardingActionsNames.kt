package app.csd.onboarding

import android.content.Context
import android.view.View
import app.extensions.isBluetoothPermissionGranted
import app.extensions.isLocationPermissionGranted
import app.mqtt.ConnectionState
import extensions.makeActionSnackbar

/** The door's BLE scan screen, under the name ScanPermissionAction gives it. */
typealias BleDeviceScanFragment = ScanProductFragment

/** The scan screen's permission request, as ScanPermissionAction drives it. */
val ScanProductFragment.permissionLauncher: ScanPermissionRequest
    get() = ScanPermissionRequest(this)

/**
 * Asks for the scan permissions (location, then Bluetooth) and routes the outcome: all granted ->
 * [request]'s onGranted; refused once (the system would explain) -> onDenied; refused after an
 * earlier request without an explanation to show -> onPermanentlyDenied.
 */
class ScanPermissionRequest(private val fragment: ScanProductFragment) {

    fun request(onGranted: () -> Unit, onDenied: () -> Unit, onPermanentlyDenied: () -> Unit) {
        val context = fragment.requireContext()
        if (context.isBluetoothPermissionGranted() && fragment.isLocationPermissionGranted) {
            onGranted()
            return
        }
        val permissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT,
        )
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        when {
            permissions.any { fragment.shouldShowRequestPermissionRationale(it) } -> onDenied()
            prefs.getBoolean(KEY_ASKED, false) -> onPermanentlyDenied()
            else -> {
                prefs.edit().putBoolean(KEY_ASKED, true).apply()
                fragment.requestScanPermissions()
            }
        }
    }

    private companion object {
        const val PREFS = "csd_scan_permissions"
        const val KEY_ASKED = "scan_permissions_asked"
    }
}

/** A snackbar over the screen with one action button (stays until dismissed). */
fun ScanProductFragment.showSnackbar(
    type: ConnectionState?,
    message: String,
    actionText: String,
    action: () -> Unit,
) {
    val view = requireActivity().findViewById<View>(android.R.id.content) ?: return
    makeActionSnackbar(view, message, actionText, -2, action).show()
}
