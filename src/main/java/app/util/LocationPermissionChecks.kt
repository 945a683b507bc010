package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.permissions.PermissionCheckerProvider
import app.permissions.PermissionStatus

/** Location permission checks of the LTE home, over the host activity's PermissionChecker. */

fun getPermissionStatus(fragment: Fragment, permission: String): PermissionStatus {
    val activity = fragment.requireActivity()
    return (activity as PermissionCheckerProvider).checker.getPermissionState(activity, permission)
}

fun isPermissionPermanentlyDenied(fragment: Fragment, permission: String): Boolean =
    getPermissionStatus(fragment, permission) == PermissionStatus.DENIED_PERMANENTLY

/** Background location is its own permission from API 29; below that the foreground grant covers it. */
fun hasBackgroundLocationPermission(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

/** Precise location is the fine permission; an approximate-only grant is not precise. */
fun hasPreciseLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
