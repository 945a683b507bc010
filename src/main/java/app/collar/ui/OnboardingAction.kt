/*
 * Runs one onboarding reaction chosen by kind each time get2 is called: it starts the view flow,
 * shows a network snackbar with a retry, shows an error dialog, or finishes the activity for any
 * kind not listed.
 */
package app.collar.ui

import app.functional.Supplier
import app.mqtt.ConnectedState
import net.rensatix.platform.R
import net.rensatix.platform.views.fenbeno.onboarding.ActSDTOnBoarding
import app.base2.BaseMqttActivity

class OnboardingAction(
    val boarding: ActSDTOnBoarding,
    val kind: Int,
) : Supplier {

    override fun get2() {
        // Kinds 2 and 6 pair with 1 and 5, and 3 and 7 share one branch.
        when (kind) {
            0, 1, 4, 5 ->
                boarding.startViewFlow()
            2 -> {
                boarding.dismissProgressDialog()
                val message = boarding.getString(R.string.can_not_connect_network)
                val retryText = boarding.getString(R.string.mobile_retry)
                // The retry is a new action of kind 1, which calls startViewFlow, so retrying
                // restarts the flow instead of showing the snackbar again.
                boarding.showNetworkSnackbar(ConnectedState.disconnected, message, retryText, OnboardingAction(boarding, 1))
            }
            6 -> {
                boarding.dismissProgressDialog()
                val message = boarding.getString(R.string.can_not_connect_network)
                val retryText = boarding.getString(R.string.mobile_retry)
                // Kind 6 retries as kind 5, which also starts the view flow.
                boarding.showNetworkSnackbar(ConnectedState.disconnected, message, retryText, OnboardingAction(boarding, 5))
            }
            3, 7 -> {
                boarding.dismissProgressDialog()
                // The activity is passed both as receiver and as argument.
                boarding.showErrorDialog(boarding)
            }
            else ->
                boarding.finish()
        }
    }
}
