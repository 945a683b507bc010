/*
 * Builds two activity-result launchers on a ComponentActivity, which AndroidX requires to be
 * registered before the activity starts. The permission launcher calls doOnGranted only when the
 * result map is non-empty and every entry is true, so a request with no results counts as denied.
 * The result launcher wraps the registered one so that a failed launch reaches onFail.
 */
package app.launchers

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat

/** Launcher of permission requests: doOnGranted when all are granted, else doOnDenied. */
fun ComponentActivity.requestPermissionLauncher(
    doOnGranted: () -> Unit,
    doOnDenied: () -> Unit
): ActivityResultLauncher<Array<String>> =
    registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results.isNotEmpty() && results.values.all { it }) doOnGranted() else doOnDenied()
    }

/**
 * Launcher of an activity for its result code (onComplete); onFail runs when no activity can
 * handle the intent.
 */
fun ComponentActivity.registerActivityResultCallbacks(
    onComplete: (Int) -> Unit,
    onFail: () -> Unit
): ActivityResultLauncher<Intent> {
    // Only the result code is passed on; the returned data Intent is dropped.
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onComplete(result.resultCode)
    }
    return object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            try {
                launcher.launch(input, options)
            } catch (e: ActivityNotFoundException) {
                // When this happens no result arrives, so onComplete is not called.
                onFail()
            }
        }

        /**
         * Unregistering and the contract are passed straight to the wrapped launcher.
         */
        override fun unregister() = launcher.unregister()

        override val contract: ActivityResultContract<Intent, *>
            get() = launcher.contract
    }
}
