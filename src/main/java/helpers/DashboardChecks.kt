package helpers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * True when every permission the app needs for Bluetooth scanning is granted: scan and connect
 * from Android 12, fine location before it.
 */
fun hasBluetoothPermissions(context: Context): Boolean {
    val permissions = if (Build.VERSION.SDK_INT >= 31) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

/**
 * True when the installed app version is at or below [deprecatedVersion]. Versions are compared
 * number by number ("1.10.2" > "1.9"); a part that is not a number counts as 0, and a missing
 * part as 0 ("2.1" == "2.1.0").
 */
fun isAppVersionDeprecated(context: Context, deprecatedVersion: String): Boolean {
    val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: return false
    val current = installed.split('.').map { it.toIntOrNull() ?: 0 }
    val deprecated = deprecatedVersion.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(current.size, deprecated.size)) {
        val a = current.getOrElse(i) { 0 }
        val b = deprecated.getOrElse(i) { 0 }
        if (a != b) return a < b
    }
    return true
}
