/*
 * Turns each MQTT message into an Observable that carries a product-deleted event only for one
 * thing name. The payload is parsed with Gson, and a parse failure is reported to AnalyticsTracker
 * and the log and then counts as no match. A message whose meta.messageType matches the expected
 * type and whose data.thingName matches yields a one-item Observable. Anything else yields
 * Observable.never(), which emits nothing and never terminates.
 */
package app.devices

import app.analytics.AnalyticsTracker
import app.connection2.MqttMessage
import app.logging.Forest
import app.util3.singletonList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.gpsb.PsGpsbProductDeletedResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType

class ProductDeletedFilter(
    private val thingName: String,
) : Function1<MqttMessage, Observable<PsGpsbProductDeletedResponse>> {
    override fun invoke(mqttMessage: MqttMessage): Observable<PsGpsbProductDeletedResponse> {
        val json = mqttMessage.message
        val messageTypes = java.util.Collections.singletonList(PsMqttMessageType.GPSB_PRODUCT_DELETED)
        // Parse the payload and drop it unless its message type is one of the expected ones
        val converted: PsGpsbProductDeletedResponse? = try {
            val parsed = Gson().fromJson<PsGpsbProductDeletedResponse>(
                json,
                object : TypeToken<PsGpsbProductDeletedResponse>() {}.type
            )
            // A wrong message type makes the result null, so it is treated like a parse failure.
            if (messageTypes.firstOrNull { parsed.meta.messageType == it.value } == null) null else parsed
        } catch (e: Exception) {
            AnalyticsTracker.recordException(Throwable("Error parsing the next message: $json, exc: $e"))
            AnalyticsTracker.recordException(e)
            Forest.broadcaster.d(e)
            null
        }
        return if (converted != null && converted.data.thingName == thingName) {
            Observable.just(converted)
        } else {
            Observable.never()
        }
    }
}
