package permissions

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for the Bluetooth runtime permissions (Android 12 and later; earlier releases grant them at
 * install). Built while the activity is created, so its launcher is registered in time.
 */
class BluetoothPermissions(
    private val activity: ComponentActivity,
    private val requestedPermissions: Array<String>,
) {
    private var onSuccess: () -> Unit = {}
    private var onFailure: () -> Unit = {}
    private var onPermissionsDenied: () -> Unit = {}

    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        when {
            results.isNotEmpty() && results.values.all { it } -> onSuccess()
            // Denied without a rationale to show: the user chose "don't ask again".
            results.any { (permission, granted) -> !granted && !activity.shouldShowRequestPermissionRationale(permission) } -> onPermissionsDenied()
            else -> onFailure()
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun request(onSuccess: () -> Unit, onFailure: () -> Unit, onPermissionsDenied: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || requestedPermissions.all(::isGranted)) {
            onSuccess()
            return
        }
        this.onSuccess = onSuccess
        this.onFailure = onFailure
        this.onPermissionsDenied = onPermissionsDenied
        launcher.launch(requestedPermissions)
    }
}
