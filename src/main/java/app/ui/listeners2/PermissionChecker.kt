package app.ui.listeners2

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

/**
 * Decides, without asking, how a missing runtime permission should be handled; the caller runs
 * the system request itself. Unlike [PermissionRequester] it registers no result launcher, so it
 * can be built at any time.
 */
class PermissionChecker(private val activity: ComponentActivity, private val permission: String) {

    /**
     * Exactly one callback runs: [onPermanentlyDenied] when the permission was asked before and
     * the system no longer shows its prompt, [onRationale] when the user declined but may be asked
     * again, [onAsk] otherwise (first request, or already granted). Asks are remembered per
     * permission in the "permission_checker" preferences.
     */
    fun request(onPermanentlyDenied: () -> Any?, onRationale: () -> Any?, onAsk: () -> Any?) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        when {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> onAsk()
            activity.shouldShowRequestPermissionRationale(permission) -> onRationale()
            prefs.getBoolean(permission, false) -> onPermanentlyDenied()
            else -> {
                prefs.edit().putBoolean(permission, true).apply()
                onAsk()
            }
        }
    }

    private companion object {
        const val PREFS = "permission_checker"
    }
}
