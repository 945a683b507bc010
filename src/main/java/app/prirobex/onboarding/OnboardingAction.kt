/*
 * Dispatches one onboarding step chosen by caseIndex for the given onboarding activity. Cases 8
 * and 9 read values from the activity's launch intent and return them. Every other case runs a UI
 * step through runStep and returns Unit. Those steps re-check Bluetooth permissions, show an
 * error, or finish the activity, and a failed connection schedules a new instance as its retry.
 */
package app.prirobex.onboarding

import app.mqtt.ConnectedState
import net.rensatix.platform.R
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDProduct
import net.rensatix.platform.views.prirobex.onboarding.ActCSDOnBoarding
import app.util3.getParcelableFromIntent
import app.util3.openHelpCenter

class OnboardingAction(
    val boarding: ActCSDOnBoarding,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? = when (caseIndex) {
        8 -> boarding.intent?.run {
            getParcelableFromIntent("ARGS_PRODUCT", PsCSDProduct::class.java)
        }
        // An empty thing name is returned as null, the same as a missing extra.
        9 -> boarding.intent?.getStringExtra("EXTRA_THING_NAME_FW_SCREEN")?.takeIf { it.isNotEmpty() }
        else -> runStep()
    }

    fun runStep() {
        when (caseIndex) {
            0, 1, 4, 5 -> boarding.checkBluetoothPermissions()
            2, 6 -> boarding.run {
                dismissProgressDialog()
                // The retry action is a fresh instance: case 2 retries as case 1 and case 6 as
                // case 5, and both run checkBluetoothPermissions again.
                showNetworkSnackbar(
                    ConnectedState.disconnected,
                    getString(R.string.text_device_not_connected),
                    getString(R.string.btn_retry),
                    OnboardingAction(this, if (caseIndex == 2) 1 else 5)
                )
            }
            3, 7 -> boarding.run {
                dismissProgressDialog()
                showErrorDialog(this)
            }
            11 -> boarding.finish()
            10 -> boarding.run {
                // The activity is finished first, and the help center is then opened for the
                // product id read from the view model.
                finish()
                openHelpCenter(PsProductType.PRISANO, viewModel.currentProductId())
            }
            else -> boarding.finish()
        }
    }
}
