/*
 * Handles clicks on account settings rows. The kind fixed at construction decides what a click
 * does: open a named settings screen through the fragment, log an analytics event and open the
 * help center, or show a dialog on the hosting ActSettings. Five kinds map to screen key strings,
 * kind 4 to help, and all others to the dialog.
 */
package app.accountsettings

import android.view.View
import app.base2.BaseMqttActivity
import app.help.HelpCenterIntents
import net.rensatix.platform.views.rensatix.help.ActHelpCenter
import net.rensatix.platform.views.rensatix.settings.ActSettings

/**
 * kind is fixed, so a row using this listener always triggers the same action on the same
 * fragment.
 */
class SettingsRowClickListener(@JvmField val requester: AccountSettingsFragment, @JvmField val kind: Int) : View.OnClickListener {
    public override fun onClick(self: View) {
        when (kind) {
            0 -> {
                // The string is a screen key passed unchanged to openSettingsScreen; kinds 1, 2, 3
                // and 5 differ only in this key.
                var secondaryConstructors = "CONST_SCREEN_SETTINGS_ACCOUNT_MANAGEMENT"
                requester.openSettingsScreen(secondaryConstructors)
            }

            1 -> {
                var secondaryConstructors = "CONST_SCREEN_SETTINGS_FAMILY_SHARING"
                requester.openSettingsScreen(secondaryConstructors)
            }

            2 -> {
                var secondaryConstructors = "CONST_SCREEN_SETTINGS_ACCOUNT_NOTIFICATIONS"
                requester.openSettingsScreen(secondaryConstructors)
            }

            3 -> {
                var secondaryConstructors = "CONST_SCREEN_SETTINGS_TIME_FORMAT"
                requester.openSettingsScreen(secondaryConstructors)
            }

            4 -> {
                val accountViewModel2 = requester.accountViewModel
                val hashMap = mapOf(Pair("Flow", "Help_Center"))
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // a click after detach fails here before anything is sent.
                val secondaryConstructors = requester.requireContext()
                // The analytics event is sent before the help center activity is started.
                accountViewModel2.sendFeedbackAnalytics("Help_Center", hashMap, secondaryConstructors)
                val requireContext = requester.requireContext()
                // Every optional argument is passed as null.
                val intent = HelpCenterIntents.createHelpCenterIntent(requireContext, null, null, null, null, null)
                requester.startActivity(intent)
            }

            5 -> {
                var secondaryConstructors = "CONST_SCREEN_SETTINGS_ACCOUNT_LEGAL"
                requester.openSettingsScreen(secondaryConstructors)
            }

            else -> {
                // Any kind other than 0 to 5 ends here. The cast throws if the fragment has no
                // activity or its activity is not an ActSettings.
                val secondaryConstructors = requester.activity as ActSettings
                val secondaryConstructors2 = SettingsCallback(secondaryConstructors, 4)
                val intent2 = BaseMqttActivity.STATE_NONE
                // The dialog gets a SettingsCallback bound to the same activity with kind 4, plus
                // the flag true.
                secondaryConstructors.showDialog(secondaryConstructors2, true)
            }
        }
    }
}
