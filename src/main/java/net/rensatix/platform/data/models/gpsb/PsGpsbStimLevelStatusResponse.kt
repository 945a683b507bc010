package net.rensatix.platform.data.models.gpsb

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

/**
 * MQTT message with the static level a collar reports after a stim-level request.
 */
data class PsGpsbStimLevelStatusResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse() {

    data class Data(
        val thingName: String,
        val deviceId: String,
        val reqStatus: String,
        val staticLevel: Int
    )
}
