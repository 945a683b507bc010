/*
 * Models a parcelable MQTT response for a found collar, holding the inherited meta, a nullable
 * error and a payload.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

@Parcelize
data class PsGpsbCollarFoundResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {

    /**
     * Payload carries only the found collar's thing name.
     */
    @Parcelize
    class Data(val thingName: String) : Parcelable
}
