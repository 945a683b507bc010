package launchers

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * A launcher for a system request such as turning Bluetooth on: [onYes] runs when the request
 * comes back accepted, [onNo] otherwise. Register it while the activity initialises.
 */
fun ComponentActivity.startForApiLaunchResultLambda(onYes: () -> Unit, onNo: () -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onYes() else onNo()
    }

/**
 * A launcher for a settings screen: [callback] runs when the screen comes back with RESULT_OK,
 * [cancel] otherwise.
 */
fun ComponentActivity.applyLaunchResultLambda(callback: () -> Unit, cancel: () -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) callback() else cancel()
    }
