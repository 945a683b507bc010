package utils

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment

/**
 * True when the Bluetooth permissions can be asked for directly: the system wants no rationale
 * for any of them (on Android 12 and later the scan and connect permissions, before that fine
 * location, which BLE scanning needs there).
 */
fun canRequestBlePermissions(fragment: Fragment): Boolean {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    return permissions.none { fragment.shouldShowRequestPermissionRationale(it) }
}
