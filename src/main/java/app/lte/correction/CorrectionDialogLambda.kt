/*
 * Runs one action on the owning correction fragment, chosen by the index fixed at construction.
 * Index 12 returns the thing name argument. Every other index runs handleAction and returns Unit.
 * Its cases can start polling, finish the host activity, change the vibration or static
 * stimulation held in the view model, toggle progress, check permissions, ask for Bluetooth or
 * show an alert.
 */
package app.lte.correction

import app.collar.state.EnabledSaveButton
import app.collar.state.ProgressState
import app.collar.state.StaticStimulation
import app.collar.state.VibrationStimulation
import app.common.FragmentHelpers
import collar.support.BluetoothState
import net.rensatix.platform.R
import net.rensatix.platform.views.lte.dashboard.settings.correction.ActLteUpdateCorrection

class CorrectionDialogLambda(
    val owner: LteCorrectionFragment,
    val index: Int
) : () -> Any {

    override fun invoke(): Any = when (index) {
        // Throws if the arguments lack this key, since getString then yields null and !! rejects
        // it.
        12 -> owner.requireArguments().getString("CONST_THING_NAME")!!
        else -> this.handleAction()
    }

    private fun handleAction() {
        when (index) {
            0 -> owner.viewModel.startPolling(owner.collarThingName, null)
            // The cast throws ClassCastException if the owner's listener is not an
            // ActLteUpdateCorrection.
            1, 2, 10 -> (owner.listener as ActLteUpdateCorrection).finish()
            3 -> owner.viewModel.applyState(VibrationStimulation.INSTANCE)
            // Keeps the current static level, else the level in previousState, else 1. For
            // example, a vibration state now and a static level of 3 before gives
            // StaticStimulation(3).
            4 -> owner.viewModel.applyState(StaticStimulation((owner.viewModel.stateHolder.value as? StaticStimulation)?.level ?: (owner.viewModel.previousState as? StaticStimulation)?.level ?: 1))
            // Does nothing unless the held state is static. Lowering level 1 gives 0, which
            // coerceIn raises back to 1, so the level never drops below 1.
            5 -> owner.viewModel.run {
                ((stateHolder.value as? StaticStimulation)?.level)?.let { level ->
                    val correctedLevel = (level + -1).coerceIn(1..10)

                    stateHolder.value = StaticStimulation(correctedLevel)
                    mutableMessages.value = (currentState as? StaticStimulation)?.let {
                        // Compares the saved level with the clamped new level. For example,
                        // saved 4 and edited 5 gives 4, so Save is off. With no saved static
                        // level, Save is always on.
                        EnabledSaveButton(it.level != correctedLevel)
                    } ?: EnabledSaveButton(true)
                }
            }
            // Mirrors index 5 one step up, so level 10 stays 10; Save is enabled by the same
            // comparison against the saved level.
            6 -> owner.viewModel.run {
                ((stateHolder.value as? StaticStimulation)?.level)?.let { level ->
                    val correctedLevel = (level + +1).coerceIn(1..10)

                    stateHolder.value = StaticStimulation(correctedLevel)
                    mutableMessages.value = (currentState as? StaticStimulation)?.let {
                        EnabledSaveButton(it.level != correctedLevel)
                    } ?: EnabledSaveButton(true)
                }
            }
            7 -> owner.viewModel.mutableMessages.value = ProgressState(true)
            8 -> owner.viewModel.mutableMessages.value = ProgressState(false)
            9 -> owner.checkBlePermissions()
            13 -> owner.checkBlePermissions()
            14 -> {
                // Hides the progress dialog before the host activity finishes.
                owner.toggleProgressDialog(false)
                (owner.listener as ActLteUpdateCorrection).finish()
            }
            15 -> owner.requestBluetoothEnable()
            16 -> owner.requestBluetoothEnable()
            17 -> {
                // The snackbar action is a new instance with index 16, so tapping it calls
                // requestBluetoothEnable on the same owner.
                FragmentHelpers.showSnackbar(
                    owner,
                    BluetoothState.DISABLED,
                    owner.getString(R.string.gpsb_collar_detail_bluetooth_connect),
                    owner.getString(R.string.gpsb_collar_detail_bluetooth_initiate),
                    CorrectionDialogLambda(owner, 16)
                )
            }
            else -> owner.showAlertDialog(owner.requireContext())
        }
    }

}
