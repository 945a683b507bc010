package extensions

import androidx.activity.ComponentActivity
import app.base2.BaseMqttActivity
import app.ui.listeners2.PermissionRequester
import app.util3.fineLocationPermissionLauncherFor
import app.util3.newBluetoothPermissionsFor
import app.util3.runIfLocationEnabled

/** The permission requests a host activity registers for its screens, under the names it calls. */

/** The Bluetooth permissions (API 31+), or the fine location that scanning needs below. */
fun createPermissionLauncher(activity: ComponentActivity): PermissionRequester = newBluetoothPermissionsFor(activity)

/** The fine location permission. */
fun createFineLocationLauncher(activity: ComponentActivity): PermissionRequester = fineLocationPermissionLauncherFor(activity)

/** Runs onGranted when location is on, onDenied otherwise. */
fun runWithPermissions(activity: BaseMqttActivity, onGranted: () -> Unit, onDenied: () -> Unit) =
    activity.runIfLocationEnabled(onGranted, onDenied)
