package app.ui.widget

import android.app.Activity
import app.permissions.PermissionCheckerProvider
import app.permissions.PermissionStatus

/**
 * Whether any of permissions was refused for good (asked before, refused, no rationale any more),
 * by the activity's PermissionChecker.
 */
fun Activity.isPermissionHardDenied(permissions: Array<String>): Boolean =
    (this as PermissionCheckerProvider).checker.getPermissionStates(this, permissions.toList())
        .any { it == PermissionStatus.DENIED_PERMANENTLY }

/** The same check for a list of permissions. */
fun Activity.hasPermissions(permissions: List<String>): Boolean = isPermissionHardDenied(permissions.toTypedArray())
