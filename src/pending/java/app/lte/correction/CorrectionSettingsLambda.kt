package app.lte.correction

import app.collar.state.CollarState
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection

class CorrectionSettingsLambda(
    val correction: ActLteUpdateCorrection,
    val index: Int
) : () -> Any {

    /**
     * Only index 0 returns a value, the thing name, and it throws if that extra is missing. Every
     * other index posts a state and returns Unit.
     */
    override fun invoke(): Any = when (index) {
        0 -> correction.intent.extras?.getString("CONST_THING_NAME")!!
        else -> this.updateCorrectionState()
    }

    private fun updateCorrectionState() {
        // Any index other than 1, 2 or 3 resets to Idle.
        when (index) {
            1 -> correction.viewModel.mutableMessages.value = CollarState.EnabledBluetooth
            2 -> correction.viewModel.mutableMessages.value = CollarState.DisabledBluetooth
            3 -> correction.viewModel.mutableMessages.value = CollarState.EnabledGps
            else -> correction.viewModel.mutableMessages.value = CollarState.Idle
        }

    }

}
