/*
 * Turns one MQTT message into an Observable of a collar-found response for the collar named
 * thingName. Gson parses the JSON payload, then the message is checked for the collar-found type
 * and matched on thing name. A message that fails to parse, has another type or names another
 * collar becomes Observable.never, so a flatMap using this step emits nothing for it.
 */
package app.devices

import app.analytics.AnalyticsTracker
import app.connection2.MqttMessage
import kotlin.jvm.functions.Function1
import app.logging.Forest
import app.util3.singletonList2
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFoundResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType

class CollarFoundFilter(@JvmField val thingName: String) : Function1<Any, Any> {
    override fun invoke(o: Any): Any {
        val mqttMessage = o as MqttMessage
        val payload = mqttMessage.message
        // Only this message type is accepted; a payload whose meta type value differs is dropped
        // after parsing.
        val anyMessageType: MutableList<PsMqttMessageType> = java.util.Collections.singletonList(PsMqttMessageType.GPSB_COLLAR_FOUND)
        var psMqttMessage: PsMqttBaseResponse? = null
        try {
            val parsed = Gson().fromJson<PsMqttBaseResponse>(payload, GpsbCollarFoundType().getType())
            psMqttMessage = parsed
            if(anyMessageType != null) {
                if(!anyMessageType.any { it.value == parsed.meta.messageType } ) {
                    psMqttMessage = null
                }
            }
        } catch (e: Exception) {
            // A parse failure is reported twice, once with the raw payload in the text and once as
            // the original exception, and is then swallowed.
            val msg = "Error parsing the next message: $payload, exc: $e"
            AnalyticsTracker.recordException(Throwable(msg))
            AnalyticsTracker.recordException(e)
            Forest.d(e)
            psMqttMessage = null
        }

        var result: PsGpsbCollarFoundResponse? = null
        if(psMqttMessage != null) {
            result = psMqttMessage as PsGpsbCollarFoundResponse
            if(result.data.thingName != thingName) {
                result = null
            }
        }

        return result?.let { Observable.just(it) } ?: Observable.never<PsGpsbCollarFoundResponse>()
    }
}
