/*
 * Models a parcelable MQTT response announcing assigned collar IDs, with inherited meta, a
 * nullable error and the payload.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

@Parcelize
data class PsGpsbCollarIdAssignedResponse(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {

    /**
     * Payload identifies the collar by serial number, thing name, module ID and device ID.
     */
    @Parcelize
    class Data(
        val serialNumber: String,
        val thingName: String,
        val moduleId: String,
        val deviceId: String
        ): Parcelable
}
