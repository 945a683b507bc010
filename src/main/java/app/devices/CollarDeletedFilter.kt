/*
 * Turns each MQTT message into an Observable that carries a collar-deleted event only for one
 * collar. The payload is parsed with Gson, and parse failures are sent to AnalyticsTracker and the
 * log and then count as no match. A message of the expected type whose thingName, serialNumber and
 * moduleId all match yields a one-item Observable. Anything else yields Observable.never(), which
 * emits nothing and never terminates.
 */
package app.devices

import app.analytics.AnalyticsTracker
import app.connection2.MqttMessage
import app.logging.Forest
import app.util3.singletonList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarDeletedResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType

class CollarDeletedFilter(
    private val thingName: String,
    private val serialNumber: String,
    private val moduleId: String,
) : Function1<MqttMessage, Observable<PsGpsbCollarDeletedResponse>> {
    override fun invoke(mqttMessage: MqttMessage): Observable<PsGpsbCollarDeletedResponse> {
        val json = mqttMessage.message
        val messageTypes = java.util.Collections.singletonList(PsMqttMessageType.GPSB_COLLAR_DELETED)
        // Parse the payload and drop it unless its message type is one of the expected ones
        val converted: PsGpsbCollarDeletedResponse? = try {
            val parsed = Gson().fromJson<PsGpsbCollarDeletedResponse>(
                json,
                object : TypeToken<PsGpsbCollarDeletedResponse>() {}.type
            )
            // A parsed message whose meta.messageType equals no expected type's value becomes
            // null, just like a parse failure.
            if (messageTypes.firstOrNull { parsed.meta.messageType == it.value } == null) null else parsed
        } catch (e: Exception) {
            AnalyticsTracker.recordException(Throwable("Error parsing the next message: $json, exc: $e"))
            AnalyticsTracker.recordException(e)
            Forest.broadcaster.d(e)
            null
        }
        val result = if (converted != null &&
            converted.data.thingName == thingName && converted.data.serialNumber == serialNumber && converted.data.moduleId == moduleId
        ) {
            Observable.just(converted)
        } else {
            Observable.never()
        }
        return result
    }
}
