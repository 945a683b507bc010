package app.collar.state

import app.ble.connection.ConnectionBinder
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel

/** Supplies the view model's [ConnectionBinder]. */
class LteStateProvider(
    private val model: PsLteChangeCorrectionViewModel,
    private val index: Int,
) : () -> ConnectionBinder {
    /**
     * Reads model.dialogFlag (the bound ConnectionBinder) on every call rather than holding it.
     */
    override fun invoke(): ConnectionBinder = model.dialogFlag
}
