/*
 * Handles clicks on the notification dialogs' buttons. Id 0 sends a back press to the settings
 * activity and does nothing if the host is another type. Every other id disables the reminders
 * control and then requests the notification permission, passing two SettingsAccountAction
 * callbacks: one enables global notifications, the other re-enables the control.
 */
package belnelix.settings

import android.content.DialogInterface
import net.rensatix.platform.views.rensatix.settings.ActSettings

class SettingsDialogClickListener(
    private val fragment: ScfNotificationsFragment,
    private val id: Int
) : DialogInterface.OnClickListener {

    companion object {
        const val INT_CODE_SETTINGS_DIALOG_DISMISS = 0
        const val INT_CODE_SETTINGS_DIALOG_CONFIRM = 1
    }

    override fun onClick(dialogInterface: DialogInterface?, position: Int) {
        when (id) {
            INT_CODE_SETTINGS_DIALOG_DISMISS -> {
                (fragment.requireActivity() as? ActSettings)?.onBackPressedDispatcher?.onBackPressed()
            } else -> {
                // The control is disabled before the request; the SettingsAccountAction with id 1
                // is the path that enables it again.
                fragment.setRemindersEnabled(false)
                val settings = fragment.requireActivity() as ActSettings
                settings.requestPermission(
                    settings.notificationPermission,
                    SettingsAccountAction(
                        fragment,
                        SettingsAccountAction.INT_CODE_DISMISS_DIALOG
                    ),
                    SettingsAccountAction(
                        fragment,
                        SettingsAccountAction.INT_CODE_ENABLE_APP_REMINDERS
                    )
                )
            }
        }
    }
}
