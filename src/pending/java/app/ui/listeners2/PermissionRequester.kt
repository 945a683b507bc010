package app.ui.listeners2

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for one runtime permission of an activity. Exactly one callback runs per request:
 * onGranted when the permission is (or becomes) granted, onDenied when the user declines but may
 * be asked again, onPermanentlyDenied when the system no longer shows the prompt. The result
 * launcher is registered on construction, so create it while the activity initialises.
 */
class PermissionRequester(
    private val activity: ComponentActivity,
    private val permission: String
) {
    private var onGranted: () -> Any? = {}
    private var onDenied: () -> Any? = {}
    private var onPermanentlyDenied: () -> Any? = {}

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when {
            granted -> onGranted()
            activity.shouldShowRequestPermissionRationale(permission) -> onDenied()
            else -> onPermanentlyDenied()
        }
    }

    fun request(onGranted: () -> Any?, onDenied: () -> Any?, onPermanentlyDenied: () -> Any?) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
            return
        }
        this.onGranted = onGranted
        this.onDenied = onDenied
        this.onPermanentlyDenied = onPermanentlyDenied
        launcher.launch(permission)
    }
}
