/*
 * Posts a state to the correction activity's view model messages, chosen by index: 1 Bluetooth
 * enabled, 2 services disabled, 3 GPS enabled, and Idle for any other index. Index 0 instead
 * returns the thing name from the intent extras.
 */
package app.lte.correction

import app.collar.state.EnabledBluetooth
import app.collar.state.EnabledGps
import app.collar.state.Idle
import app.collar.state.ServicesDisabled
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection

class CorrectionSettingsLambda(
    val correction: ActLteUpdateCorrection,
    val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        // Throws if the intent has no extras or no such string, since !! rejects the null.
        0 -> correction.intent.extras?.getString("CONST_THING_NAME")!!
        else -> this.updateCorrectionState()
    }

    private fun updateCorrectionState() {
        when (index) {
            1 -> correction.viewModel.mutableMessages.value = EnabledBluetooth.INSTANCE
            2 -> correction.viewModel.mutableMessages.value = ServicesDisabled
            3 -> correction.viewModel.mutableMessages.value = EnabledGps.INSTANCE
            else -> correction.viewModel.mutableMessages.value = Idle
        }

    }

}
