/*
 * Holds an MQTT battery status reply: shared response meta plus data carrying the thing name and a
 * nullable battery reading, parcelable through @Parcelize.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

@Parcelize
data class PsLteMqttBatteryStatusResponse(
    override val meta: PsMqttResponseMeta,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {
    @Parcelize
    data class Data(val thingName: String, val battery: PsLteBattery?) : Parcelable
}
