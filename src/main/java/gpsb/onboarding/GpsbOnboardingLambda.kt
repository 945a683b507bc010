/*
 * Wraps each GPS onboarding action the activity needs as a callback returning Any?, chosen by
 * actionIndex. Indices 0, 1, 2 and 4 to 7 run runAction and return Unit. They can hide the
 * boundary view, finish the activity, request location permission or access, show a network
 * snackbar or show an error dialog. Index 3 returns the pet name extra from the activity's intent.
 * A lambda can build another one, as index 5 does with index 2.
 */
package gpsb.onboarding

import app.mqtt.ConnectedState
import net.rensatix.platform.R
import net.rensatix.platform.views.gpsb.onboarding.ActGpsbOnboarding

class GpsbOnboardingLambda(
    val onboarding: ActGpsbOnboarding,
    val actionIndex: Int,
) : () -> Any? {
    // Action indices run runAction() and return Unit; the others return a name extra from the intent.
    override fun invoke(): Any? {
        when (actionIndex) {
            0, 1, 2, 4, 5, 6, 7 -> {
                runAction()
                return Unit
            }
            // For index 3 this returns the CONST_PET_NAME extra, or null when the intent lacks it.
            3 -> return when (actionIndex) {
                3 -> onboarding.intent.getStringExtra("CONST_PET_NAME")
                else -> onboarding.intent.getStringExtra("CONST_THING_NAME")
            }
        }
        // Only indices outside both lists reach here; they get the CONST_THING_NAME extra, or null
        // if it is absent.
        return when (actionIndex) {
            3 -> onboarding.intent.getStringExtra("CONST_PET_NAME")
            else -> onboarding.intent.getStringExtra("CONST_THING_NAME")
        }
    }

    fun runAction() {
        when (actionIndex) {
            0 -> {
                onboarding.showBoundaryView(false)
            }
            1 -> {
                onboarding.finish()
            }
            2 -> {
                onboarding.requestLocationPermissions()
            }
            4 -> {
                // The activity's own granted and denied callbacks are passed, so the result is
                // handled by the activity.
                onboarding.requestLocationAccess(onboarding.grantedCallback, onboarding.deniedCallback)
            }
            5 -> {
                // The snackbar is given a new lambda with index 2, so its action requests location
                // permissions.
                onboarding.showNetworkSnackbar(ConnectedState.disconnected, onboarding.getString(R.string.connection_error_title_network), onboarding.getString(R.string.connection_error_subtitle_network), GpsbOnboardingLambda(onboarding, 2))
            }
            6 -> {
                onboarding.showErrorDialog(onboarding)
            }
            else -> {
                // Index 7 lands here and finishes the activity, the same as index 1.
                onboarding.finish()
            }
        }
    }
}
