/*
 * Models a parcelable MQTT response reporting that a network was assigned, with inherited meta, a
 * nullable error and the payload.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

@Parcelize
data class PsGpsbNetworkAssigned(
    override val meta: PsMqttResponseMeta,
    val error: Error?,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {

    /**
     * Payload links the thing name to its assigned network ID.
     */
    @Parcelize
    class Data(
        val thingName: String,
        val networkId: String
    ) : Parcelable
}
