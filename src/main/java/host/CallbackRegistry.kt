package host

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.ui.listeners2.PermissionRequester

/**
 * The permission and settings launchers a host activity registers for its screens: the Bluetooth
 * and fine location permission requests, the settings launcher, the Bluetooth/location enable
 * request, and a check that runs one of two callbacks by whether location is on.
 */
interface CallbackRegistry {
    val permissionLauncher: PermissionRequester

    val fineLocationLauncher: PermissionRequester

    val toolbarDelegate: ActivityResultLauncher<Intent>

    fun requestLocationPermission()

    fun checkPermissions(onGranted: () -> Unit, onDenied: () -> Unit)
}
