package app.ui.listeners2

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/**
 * A runtime permission that an activity asks for itself (ActSmfOnboarding's location permission):
 * [request] runs exactly one callback, decided by [PermissionChecker].
 */
class PermissionOwner(private val activity: ComponentActivity, private val permission: String) {

    /** [onGranted] when the permission is held, [onAsk] when the system prompt may be shown, [onDenied] when it no longer shows. */
    fun request(onGranted: () -> Unit, onAsk: () -> Unit, onDenied: () -> Unit) {
        PermissionChecker(activity, permission).request(onDenied, onAsk) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) onGranted() else onAsk()
        }
    }
}
