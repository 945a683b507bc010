/*
 * Acts as a no-argument callback whose constructor index picks which pressed-item state it writes
 * into the fragment's view model state, so one class can serve several tap targets.
 */
package app.ui.lte

import app.lte.fence.PressedAddCollars
import app.lte.fence.PressedChargingBases
import app.lte.fence.PressedCollars
import app.lte.fence.PressedHelpCenter
import app.lte.fence.PressedNotifications
import app.lte.fence.PressedSubscription
import app.prefs.AppPreferences

class LteDashboardActions(private val fragment: LteSettingsFragment, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val model = fragment.viewModel
                val email = AppPreferences.sharedPreferences.getString("PREF_USER_EMAIL", null)
                // Index 0 does nothing when no email is stored. Otherwise it publishes the email
                // in the state first and only then asks the view model to send the subscription
                // email.
                if (email != null) {
                    model.state.value = PressedSubscription(email)
                    model.sendSubscriptionEmail()
                }
            }
            1 -> fragment.viewModel.state.value = PressedChargingBases.INSTANCE
            2 -> fragment.viewModel.state.value = PressedCollars.INSTANCE
            3 -> fragment.viewModel.state.value = PressedNotifications.INSTANCE
            // Any index outside 0 to 4, including a negative one, falls through to the help-center
            // state.
            4 -> fragment.viewModel.state.value = PressedAddCollars.INSTANCE
            else -> fragment.viewModel.state.value = PressedHelpCenter.INSTANCE
        }
    }
}
