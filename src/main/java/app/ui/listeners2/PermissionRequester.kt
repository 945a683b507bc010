package app.ui.listeners2

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions of an activity. Exactly one callback runs per request: onGranted
 * when all are (or become) granted, onDenied when the user declines but may be asked again,
 * onPermanentlyDenied when the system no longer shows the prompt. The result launcher is
 * registered on construction, so create it while the activity initialises.
 */
class PermissionRequester(
    private val activity: ComponentActivity,
    val permissions: Array<String>
) {
    constructor(activity: ComponentActivity, permission: String) : this(activity, arrayOf(permission))

    private var onGranted: () -> Any? = {}
    private var onDenied: () -> Any? = {}
    private var onPermanentlyDenied: () -> Any? = {}

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        when {
            results.values.all { it } -> onGranted()
            permissions.any { activity.shouldShowRequestPermissionRationale(it) } -> onDenied()
            else -> onPermanentlyDenied()
        }
    }

    fun request(onGranted: () -> Any?, onDenied: () -> Any?, onPermanentlyDenied: () -> Any?) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        this.onGranted = onGranted
        this.onDenied = onDenied
        this.onPermanentlyDenied = onPermanentlyDenied
        launcher.launch(permissions)
    }
}
