/*
 * Routes one callback type to several jobs chosen by the id given at construction: copying a
 * product's notification flags onto the fragment's switches, reacting to an ActivityState result,
 * and filling the enable-notifications alert. A Left result from either account branch makes the
 * settings activity show a dialog whose content comes from a fresh binder with id 3, so the else
 * branch here fills the dialog that this class itself requested. The value passed to invoke must
 * match the id, or the cast fails.
 */
package belnelix.settings

import app.dialog.AlertDialogBuilder
import app.accessibility.updateSwitchDescription
import app.either.ActivityState
import app.either.Left
import app.either.Right
import com.google.android.material.switchmaterial.SwitchMaterial
import net.rensatix.platform.R
import net.rensatix.platform.data.models.belnelix.PsProduct
import net.rensatix.platform.views.rensatix.settings.ActSettings

class ScfReminderBinder(
    private val fragment: ScfNotificationsFragment,
    private val id: Int
) : Function1<Any?, Unit> {

    /**
     * Only 0, 1 and 2 are matched by name in invoke, so 3 and any other id fall into the
     * dialog-building branch.
     */
    companion object {
        private const val INT_INVOKE_BIND_DATA = 0
        private const val INT_INVOKE_BIND_ACCOUNT_REMINDERS = 1
        private const val INT_INVOKE_BIND_ACCOUNT_NOTIFICATIONS_GLOBAL = 2
        private const val INT_INVOKE_SHOW_NOTIFICATIONS_DIALOG = 3
    }

    /**
     * Shared by ids 1 and 2; the reminders control is re-enabled before the result is examined, so
     * it ends up enabled whichever side arrives.
     */
    private fun handleResult(result: ActivityState){
        when (id) {
            INT_INVOKE_BIND_ACCOUNT_REMINDERS -> {
                fragment.setRemindersEnabled(true)
                when (result) {
                    is Left -> {
                        (fragment.requireActivity() as? ActSettings)?.showDialog(
                            ScfReminderBinder(
                                fragment,
                                ScfReminderBinder.INT_INVOKE_SHOW_NOTIFICATIONS_DIALOG
                            ), true
                        )
                    }
                    is Right ->{
                        // On Right, preferences are saved from the switch the fragment parked
                        // before the request; nothing is saved when no switch was parked.
                        fragment.pendingSwitch?.let { remindersSwitch: SwitchMaterial ->
                            fragment.saveNotificationPreferences(remindersSwitch)
                        }
                    }
                }
                // Cleared after either outcome so a later result cannot save a stale switch.
                fragment.pendingSwitch = null
            }
            // Global variant: same re-enable and Left dialog, but a Right result needs no further
            // work and leaves pendingSwitch untouched.
            INT_INVOKE_BIND_ACCOUNT_NOTIFICATIONS_GLOBAL -> {
                fragment.setRemindersEnabled(true)
                when (result) {
                    is Left -> {
                        (fragment.requireActivity() as? ActSettings)?.showDialog(
                            ScfReminderBinder(
                                fragment,
                                ScfReminderBinder.INT_INVOKE_SHOW_NOTIFICATIONS_DIALOG
                            ), true
                        )
                    }
                    is Right ->{ }
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (id) {
            INT_INVOKE_BIND_DATA -> {
                // Unchecked cast: id 0 must be invoked with a PsProduct.
                val product = value as PsProduct
                fragment.binding.run {
                    // For each switch the checked state is set first, and only then is
                    // updateSwitchDescription called with its container.
                    switchReminders.setChecked(product.sendReminderNotifications)
                    switchReminders.updateSwitchDescription(switchRemindersContainer)

                    switchErrorNotifications.setChecked(product.sendErrorNotifications)
                    switchErrorNotifications.updateSwitchDescription(switchErrorNotificationsContainer)

                    switchUnusualActivity.setChecked(product.sendUnusualActivityNotifications)
                    switchUnusualActivity.updateSwitchDescription(switchUnusualActivityContainer)

                    switchLateTrayChange.setChecked(product.sendLateTrayChangeNotifications)
                    switchLateTrayChange.updateSwitchDescription(switchLateTrayChangeContainer)

                    switchLateExtendedOffline.setChecked(product.sendExtendedOfflineNotifications)
                    switchLateExtendedOffline.updateSwitchDescription(switchLateExtendedOfflineContainer)
                }
            }
            INT_INVOKE_BIND_ACCOUNT_REMINDERS ->{ handleResult(result = value as ActivityState) }
            INT_INVOKE_BIND_ACCOUNT_NOTIFICATIONS_GLOBAL ->{ handleResult(result = value as ActivityState) }
            else -> {
                (value as AlertDialogBuilder).apply {
                    // Fills the builder it is handed; its one button uses the dismiss id of
                    // SettingsDialogClickListener, which sends a back press to the settings
                    // activity.
                    setTitle(R.string.ps_enable_scf_notifications_dialog_title)
                    setMessage(R.string.ps_enable_scf_notifications_dialog_message)
                    setPositiveButton(
                        fragment.getString(R.string.ps_enable_notifications_dialog_ok),
                        SettingsDialogClickListener(
                            fragment,
                            SettingsDialogClickListener.INT_CODE_SETTINGS_DIALOG_DISMISS
                        )
                    )
                }
            }
        }
    }
}
