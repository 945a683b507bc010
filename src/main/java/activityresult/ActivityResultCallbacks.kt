package activityresult

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import app.launchers.registerActivityResultCallbacks as registerLauncher

/** Launcher of a screen or system intent: onSuccess on RESULT_OK, onFailure otherwise or when it can't open. */
fun ComponentActivity.registerActivityResultCallbacks(onSuccess: () -> Unit, onFailure: () -> Unit): ActivityResultLauncher<Intent> =
    registerLauncher(
        onComplete = { resultCode -> if (resultCode == Activity.RESULT_OK) onSuccess() else onFailure() },
        onFail = onFailure
    )
