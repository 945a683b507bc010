package results

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import launchers.applyLaunchResultLambda
import launchers.startForApiLaunchResultLambda

/** Result launchers a host activity registers while it initialises, under the names it calls. */

/** For a system request (Bluetooth on, location settings): onYes when accepted, onNo otherwise. */
fun registerPermissionsLauncher(activity: ComponentActivity, onYes: () -> Unit, onNo: () -> Unit): ActivityResultLauncher<Intent> =
    activity.startForApiLaunchResultLambda(onYes, onNo)

/** For a settings screen: onOk when it returns RESULT_OK, onCancel otherwise. */
fun registerResultLauncher(activity: ComponentActivity, onOk: () -> Unit, onCancel: () -> Unit): ActivityResultLauncher<Intent> =
    activity.applyLaunchResultLambda(onOk, onCancel)
