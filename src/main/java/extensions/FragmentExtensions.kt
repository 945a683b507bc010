package extensions

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.base2.BaseMqttActivity
import app.util3.hasBluetoothConnectPermission
import app.util3.hasBluetoothScanPermission
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger

/** Shows the host activity's progress dialog; nothing happens outside a BaseMqttActivity. */
fun Fragment.showLoading(isCancelable: Boolean) {
    (activity as? BaseMqttActivity)?.showProgressDialog(isCancelable)
}

/** Hides the host activity's progress dialog. */
fun Fragment.hideLoading() {
    (activity as? BaseMqttActivity)?.dismissProgressDialog()
}

/** Hides the view (gone), with a fade when [animate] is set. */
fun View.hide(animate: Boolean = false) = animateVisibility(visible = false, animate = animate, hiddenVisibility = View.GONE)

/** Runs [action] on every click. */
fun View.onClick(action: () -> Any?) = setOnClickListener { action() }

/** Runs [action] on a click, letting through at most one click per 500 ms. */
fun View.onSingleClick(action: () -> Any?): Disposable = subscribeThrottledClicks(action)

/** A launcher, registered with the fragment, that asks for several permissions at once. */
fun Fragment.registerPermissionLauncher(onResult: (Map<String, Boolean>) -> Unit = {}): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { onResult(it) }

private val permissionRequests = AtomicInteger()

/**
 * Runs [onGranted] when the app may scan for and connect to Bluetooth devices. Otherwise the user
 * is asked for those permissions, then [onGranted] or [onDenied] runs with the answer.
 */
fun checkBluetoothPermissions(activity: Activity, onGranted: () -> Unit, onDenied: () -> Unit) {
    if (hasBluetoothScanPermission(activity) && hasBluetoothConnectPermission(activity)) {
        onGranted()
        return
    }
    // Below Android 12 both checks pass, so only these two permissions are ever asked for.
    val permissions = arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
    val registry = (activity as ComponentActivity).activityResultRegistry
    var launcher: ActivityResultLauncher<Array<String>>? = null
    launcher = registry.register(
        "bluetooth_permissions_" + permissionRequests.incrementAndGet(),
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
        launcher?.unregister()
        if (results.isNotEmpty() && results.values.all { it }) onGranted() else onDenied()
    }
    launcher.launch(permissions)
}
