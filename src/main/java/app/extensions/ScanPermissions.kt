package app.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicBoolean

/** The permissions a Bluetooth scan needs on this API level. */
private fun bluetoothScanPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= 31) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
    }

private fun Context.isGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** True when every Bluetooth permission a scan needs is granted. */
fun Context.isBluetoothPermissionGranted(): Boolean = bluetoothScanPermissions().all { isGranted(it) }

/** True when fine location is granted to the fragment's context. */
val Fragment.isLocationPermissionGranted: Boolean
    get() = requireContext().isGranted(Manifest.permission.ACCESS_FINE_LOCATION)

/** True when the device's location services are switched on. */
fun Context.isLocationServicesEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

/**
 * Registers the launcher the scan screens ask for permissions with. The screen checks the
 * permissions again in onResume, which runs when the system dialog closes.
 */
fun Fragment.registerScanPermissionLauncher(): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

fun ActivityResultLauncher<Array<String>>.requestBluetoothPermission() = launch(bluetoothScanPermissions())

fun ActivityResultLauncher<Array<String>>.requestLocationPermission() =
    launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

/** Clears the flag and tells whether it was set. */
fun AtomicBoolean.resetIf(): Boolean = compareAndSet(true, false)
