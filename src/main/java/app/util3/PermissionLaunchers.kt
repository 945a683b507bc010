package app.util3

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import app.ui.listeners2.PermissionRequester

/** The Bluetooth scan and connect permissions (API 31+), or fine location that scanning needs below. */
fun newBluetoothPermissionsFor(activity: ComponentActivity): PermissionRequester =
    if (Build.VERSION.SDK_INT >= 31) {
        PermissionRequester(activity, arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT))
    } else {
        PermissionRequester(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

/** The fine location permission. */
fun fineLocationPermissionLauncherFor(activity: ComponentActivity): PermissionRequester =
    PermissionRequester(activity, Manifest.permission.ACCESS_FINE_LOCATION)

/** The fine location permission, asked for by this activity. */
fun ComponentActivity.fineLocationPermissionLauncher(): PermissionRequester = fineLocationPermissionLauncherFor(this)

/** The Bluetooth permissions this activity needs to scan for and connect to a device. */
fun ComponentActivity.newBluetoothPermissions(): PermissionRequester = newBluetoothPermissionsFor(this)
