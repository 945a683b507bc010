/*
 * Decides whether a correction change may go on. With index 0 it returns true only when no
 * correction is pending; otherwise every branch starts or schedules polling and returns false.
 */
package app.collar.state

import app.functional.Supplier
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel

/**
 * Save step of a correction change; [index] selects the step.
 */
class CorrectionSaver(
    private val model: PsLteChangeCorrectionViewModel,
    private val captureValues: String,
    private val index: Int,
) : Supplier {

    override fun get2(): Boolean = when (index) {
        0 -> if (model.correctionPending) {
            model.startPolling(captureValues, null)
            false
        } else {
            true
        }

        1 -> {
            model.startPolling(captureValues, null)
            false
        }

        else -> {
            // The nested saver with index 1 is handed to submitCorrection, so its get2 can poll
            // with the same captureValues.
            model.submitCorrection(captureValues, CorrectionSaver(model, captureValues, 1))
            false
        }
    }
}
