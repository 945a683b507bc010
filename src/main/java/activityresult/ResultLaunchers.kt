package activityresult

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.launchers.registerActivityResultCallbacks

/**
 * Launcher of a screen or system intent (settings page, Bluetooth enable request): onOk on
 * RESULT_OK, onCancel otherwise or when it can't open.
 */
fun registerForResultLauncher(activity: ComponentActivity, onOk: () -> Unit, onCancel: () -> Unit): ActivityResultLauncher<Intent> =
    activity.registerActivityResultCallbacks(
        onComplete = { resultCode -> if (resultCode == Activity.RESULT_OK) onOk() else onCancel() },
        onFail = onCancel
    )
