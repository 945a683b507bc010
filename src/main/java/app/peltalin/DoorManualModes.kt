package app.peltalin

import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode

/**
 * The manual mode the door tab's lock button sends from this mode: locked and unlocked swap, any
 * other mode gives the default standard mode.
 */
fun PsCSDDoorMode.toPsCSDDoorManualMode(): PsCSDDoorMode = when (this) {
    PsCSDDoorMode.MANUAL_LOCKED -> PsCSDDoorMode.MANUAL_UNLOCKED
    PsCSDDoorMode.MANUAL_UNLOCKED -> PsCSDDoorMode.MANUAL_LOCKED
    else -> PsCSDDoorMode.DEFAULT_STANDARD_MODE
}
