package collar.correction

/** Host of [LteCollarUpdatingDialog] (LteCorrectionFragment): its retry, cancel and back actions. */
interface CorrectionListener {
    fun toggleProgressDialog(showDialog: Boolean)

    /** Try again: sends the chosen correction to the collar once more. */
    fun applyLteCorrection()

    /** Cancel or back: the pending correction is dropped and the dialog closes. */
    fun transmitLteCancelFlow()
}
