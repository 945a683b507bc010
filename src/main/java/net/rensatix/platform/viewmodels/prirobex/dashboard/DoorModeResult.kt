package net.rensatix.platform.viewmodels.prirobex.dashboard

import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode

/**
 * Outcome of a door mode command (PsCSDDashboardViewModel.sendDoorCommand): data.result is 0 when
 * the door's shadow answered with the mode sent, 1 when it reports another mode.
 */
data class DoorModeResult(val data: Data?) {
    data class Data(val mode: PsCSDDoorMode?, val result: Int)
}
