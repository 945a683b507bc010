package results

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Registers a launcher for another activity's result: RESULT_OK runs [onOk], anything else
 * [onCancel]. Register it while the fragment is created (at the latest in onCreateView/onViewCreated).
 */
fun Fragment.registerFragmentResultCallbacks(onOk: () -> Any?, onCancel: () -> Any?): ActivityResultLauncher<Intent?> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) onOk() else onCancel()
    } as ActivityResultLauncher<Intent?>
