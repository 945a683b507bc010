/*
 * A zero-argument callback whose effect depends on the id: 0 turns on global notifications for
 * this device's Android id, 1 re-enables the fragment's reminders control, and any other id
 * returns the fragment's thing name string. The Any return type lets both Unit and that string
 * pass through.
 */
package belnelix.settings

import app.schedule.ui.AppUtils

class SettingsAccountAction(
    private val fragment: ScfNotificationsFragment,
    private val id: Int
) : () -> Any {

    companion object {
        const val INT_CODE_DISMISS_DIALOG = 0
        const val INT_CODE_ENABLE_APP_REMINDERS = 1
    }

    override fun invoke(): Any = when (id) {
        INT_CODE_DISMISS_DIALOG -> {
            fragment.apply {
                accountViewModel.updateGlobalNotifications(AppUtils.getAndroidId(requireActivity()), true)
            }
            Unit
        }
        INT_CODE_ENABLE_APP_REMINDERS -> {
            fragment.apply {
                setRemindersEnabled(true)
            }
            Unit
        }
        else -> fragment.requireArguments().getString("CONST_THING_NAME")!!
    }
}
