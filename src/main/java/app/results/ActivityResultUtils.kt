package app.results

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

/** The result launchers an activity registers while it initialises (results/ResultLauncherRegistration.kt). */
object ActivityResultUtils {
    /** For a system request (Bluetooth on, location settings): onYes when accepted, onNo otherwise. */
    fun registerActivityResultCallbacks(activity: ComponentActivity, onYes: () -> Unit, onNo: () -> Unit): ActivityResultLauncher<Intent> =
        results.registerPermissionsLauncher(activity, onYes, onNo)

    /** For a settings screen: onOk when it returns RESULT_OK, onCancel otherwise. */
    fun registerActivityResultLauncher(activity: ComponentActivity, onOk: () -> Unit, onCancel: () -> Unit): ActivityResultLauncher<Intent> =
        results.registerResultLauncher(activity, onOk, onCancel)
}
