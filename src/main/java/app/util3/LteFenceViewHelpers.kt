package app.util3

import android.Manifest
import android.app.Activity
import android.view.View
import app.permissions.PermissionCheckerProvider
import app.permissions.PermissionStatus
import extensions.fadeIn
import extensions.fadeOutGone

/** View and permission helpers of the LTE fence list screen (LteFencesFragment). */

/** Fades the view in (the list, empty or setup container the screen switches to). */
fun View.makeVisible(animate: Boolean = true) = fadeIn(animate)

/**
 * Fades the view out of layout: the containers the screen's empty state takes the place of
 * (setup, list and background image).
 */
fun View.reveal(animate: Boolean = true) = fadeOutGone(animate)

/** Enables or disables the view; a disabled one is dimmed to half opacity. */
fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1.0f else 0.5f
}

/** Fine location is granted to this activity. */
val Activity.hasFineLocationPermission: Boolean
    get() = hasFineLocationPermission(this)

/** The system no longer shows the fine location prompt (the host's PermissionChecker says so). */
val Activity.isPermissionPermanentlyDenied: Boolean
    get() = (this as PermissionCheckerProvider).checker
        .getPermissionState(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionStatus.DENIED_PERMANENTLY
