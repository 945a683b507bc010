package app.launchers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.functional.Supplier
import app.ui.common.ResultCallback

object LauncherUtils {
    /** An activity launcher whose RESULT_OK runs [onOk] and any other result [onCancel]. */
    @JvmStatic
    fun registerForResult(fragment: Fragment, onOk: Supplier, onCancel: Supplier): ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(0, onOk, onCancel))
}
