/*
 * Applies one correction-screen event, chosen by caseIndex, to a view model that must be of the
 * type that case casts to. Indices 0 to 4 act on PsGpsbBlChangeCorrectionViewModel: they step the
 * static level down or up, dismiss the new-correction-type message, or start a correction. Index 5
 * and any other index step the value held in the correctionResult of
 * PsGpsbChangeCorrectionViewModel. Every level change is clamped to the range 1 to 10.
 */
package app.zallelia

import app.callbacks3.ChangeBlCorrectionState
import app.callbacks3.ChangeCorrectionState
import app.callbacks3.StaticLevelState
import app.callbacks3.copy
import app.flow.updateState
import app.functional.Supplier
import app.prefs.AppPreferences
import net.rensatix.platform.viewmodels.PsBaseViewModel
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbBlChangeCorrectionViewModel
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbChangeCorrectionViewModel

class GpsbCorrectionAction(
    private val caseIndex: Int,
    private val model: PsBaseViewModel,
) : Supplier {
    /**
     * execute returns Unit, so get2 always yields Unit.
     */
    override fun get2(): Any = execute()

    private fun execute() {
        // When correctionResult holds null, cases 5 and above leave it null rather than creating a
        // state.
        when (caseIndex) {

            // onStaticDecrease
            0 -> {
                (model as PsGpsbBlChangeCorrectionViewModel)
                    .blChangeState
                    .updateState { current ->
                        val currentState = current as ChangeBlCorrectionState
                        // A missing or non-static level counts as 0, so decreasing gives -1, which
                        // coerceIn raises to 1; from 1 the result also stays 1.
                        val level = ((currentState.levelState as? StaticLevelState)?.level ?: 0) - 1
                        ChangeBlCorrectionState.`copy$default`(
                            currentState, StaticLevelState(level.coerceIn(1, 10)), 0
                        )
                    }
            }

            // onStaticIncrease
            1 -> {
                (model as PsGpsbBlChangeCorrectionViewModel)
                    .blChangeState
                    .updateState { current ->
                        val currentState = current as ChangeBlCorrectionState
                        // Likewise, increasing from a missing level gives 1, and from 10 the clamp
                        // keeps it at 10.
                        val level = ((currentState.levelState as? StaticLevelState)?.level ?: 0) + 1
                        ChangeBlCorrectionState.`copy$default`(
                            currentState, StaticLevelState(level.coerceIn(1, 10)), 0
                        )
                    }
            }

            // onCloseNewCorrectionTypeMessage
            2 -> {
                (model as PsGpsbBlChangeCorrectionViewModel).apply {
                    // Falls back to the plain shared preferences when encryptedPreferences is
                    // null.
                    val preferences = AppPreferences.encryptedPreferences ?: AppPreferences.sharedPreferences
                    val editor = preferences.edit()
                    editor.putBoolean("PREF_SHOULD_SHOW_NEW_CORRECTION_TYPE_MESSAGE", false)
                    // apply writes asynchronously; the message is then removed from the state
                    // right away rather than after the write finishes.
                    editor.apply()
                    blChangeState.updateState { currentState ->
                        (currentState as ChangeBlCorrectionState).copy(
                            newCorrectionTypeMessage = null
                        )
                    }
                }
            }

            // onChangeCorrectionType
            3,
            4 -> {
                (model as PsGpsbBlChangeCorrectionViewModel).startCorrection()
            }

            // onStaticDecrease
            5 -> {
                (model as PsGpsbChangeCorrectionViewModel).correctionResult.value =
                    (model.correctionResult.value as ChangeCorrectionState?)?.let { level ->
                        level.copy(
                            value = (level.value - 1).coerceIn(1, 10)
                        )
                    }
            }

            // onStaticIncrease
            else -> {
                (model as PsGpsbChangeCorrectionViewModel).correctionResult.value =
                    (model.correctionResult.value as ChangeCorrectionState?)?.let { level ->
                        level.copy(
                            value = (level.value + 1).coerceIn(1, 10)
                        )
                    }
            }
        }
    }
}
