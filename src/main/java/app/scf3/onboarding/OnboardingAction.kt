/*
 * Maps an integer code to an onboarding step. Codes 0 and 1 check permissions and proceed. Code 2
 * shows a Wi-Fi snackbar whose action re-runs as code 1. Code 3 shows an error dialog. Code 4
 * closes the router dialog and starts loading. Any other code finishes the screen.
 */
package app.scf3.onboarding

import app.mqtt.ConnectedState
import net.rensatix.platform.R
import net.rensatix.platform.views.torsavo.onboarding.ActGalriZa

class OnboardingAction(
    private val onboarding : ActGalriZa,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when(action) {
            0, 1 -> onboarding.checkPermissionsAndProceed()
            2 -> {
                onboarding.hideProgress()
                onboarding.showNetworkSnackbar(
                    status = ConnectedState.connected,
                    title = onboarding.getString(R.string.turn_on_wifi_on_your_phone),
                    description = onboarding.getString(R.string.to_make_sure_your_app_connects_to_your_feeder),
                    action = OnboardingAction(onboarding, 1)
                )
            }
            3 -> {
                onboarding.hideProgress()
                onboarding.showErrorDialog(onboarding)
            }
            4 -> {
                onboarding.hideProgress()
                // The dialog is dismissed only while added and not detached, and the reference is
                // cleared either way.
                onboarding.router?.run {
                    if (isAdded && !isDetached) dismissDialog()
                }
                onboarding.router = null
                onboarding.provisioningViewModel.loadingData.postValue(true)
            }
            5 -> onboarding.finish()

            else -> onboarding.finish()
        }
    }

}
