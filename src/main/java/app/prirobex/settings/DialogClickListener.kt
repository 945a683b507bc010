/*
 * Handles a dialog button click one of two ways, chosen by classId: 0 sends a back press through
 * the settings activity, and any other value shows loading and registers this device's push token
 * again.
 */
package app.prirobex.settings

import android.content.DialogInterface
import app.schedule.ui.AppUtils
import net.rensatix.platform.views.prirobex.settings.ActCSDSettings

class DialogClickListener(
    private val fragment: DoorNotificationsFragment,
    private val classId: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The which argument is ignored, so every button of the dialog takes the same path.
        when (classId) {
            0 -> {
                (fragment.activity as ActCSDSettings).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                fragment.showLoading()
                val accountViewModel = fragment.accountViewModel
                accountViewModel.registerPushToken(AppUtils.getDeviceId(fragment.requireActivity()), true)
            }
        }
    }
}
