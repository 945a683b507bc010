/*
 * OnboardingAction wraps an onboarding screen and an integer id as a no-argument function, so one
 * class can serve as several callbacks. Calling it with id 8 returns the CONST_THING_NAME extra of
 * the screen's intent, and every other id runs perform and yields Unit. perform maps ids to screen
 * actions. Ids 2 and 6 build a new OnboardingAction for their snackbar, so that path chains back
 * into this class.
 */
package belnelix.onboarding

import app.base2.BaseMqttActivity
import app.mqtt.ConnectedState
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding

class OnboardingAction(
    val onboarding: ActScfOnboarding,
    val actionId: Int
): Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // Id 8 is the only one that returns a value; if the intent is null, the result is null
        // too.
        return when(actionId) {
            8 -> {
                onboarding.intent?.getStringExtra("CONST_THING_NAME")
            }
            else -> {
                perform()
                Unit
            }
        }
    }

    // Runs the UI action selected by actionId; any id without its own action closes the screen.
    fun perform() {
        when(actionId) {
            0 -> {
                onboarding.requestPermissionsIfNeeded()
            }
            1 -> {
               onboarding.requestPermissionsIfNeeded()
            }
            2 -> {
                onboarding.dismissProgressDialog()
                // The snackbar's action is OnboardingAction with id 1, so using it asks for
                // permissions again.
                onboarding.showNetworkSnackbar(
                    ConnectedState.disconnected,
                    onboarding.getString(2131953685),
                    onboarding.getString(2131952478),
                    OnboardingAction(onboarding, 1))
            }
            3  -> {
                onboarding.dismissProgressDialog()
                onboarding.showErrorDialog(onboarding)
            }
            4 -> {
                onboarding.requestPermissionsIfNeeded()
            }
            5 -> {
                onboarding.requestPermissionsIfNeeded()
            }
            6 -> {
                onboarding.dismissProgressDialog()
                onboarding.showNetworkSnackbar(
                    ConnectedState.disconnected,
                    onboarding.getString(2131953685),
                    onboarding.getString(2131952478),
                    OnboardingAction(onboarding, 5))
            }
            7 -> {
                onboarding.dismissProgressDialog()
                onboarding.showErrorDialog(onboarding)
            }
            else -> {
                // Any id outside 0 to 7 closes the screen, including 8 if perform is called
                // directly instead of through invoke.
                onboarding.finish()
            }
        }
    }
}
