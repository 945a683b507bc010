package utils

import app.util3.PetRequestBuilders
import com.google.gson.JsonObject
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode

/** The door shadow update that sets the door's mode: {"door": {"mode": value}}. */
fun createShadowRequest(mode: PsCSDDoorMode): JsonObject = PetRequestBuilders.buildDoorPowerSettings(mode, null, 2)
