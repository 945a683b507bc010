/*
 * Turns one raw MQTT message into at most one collar-found response. The payload is parsed with
 * Gson and kept only when its meta message type is the collar-found type and its data names this
 * filter's thing. Every other outcome, including a failed parse, yields Observable.never, so
 * callers can flatMap each message through it.
 */
package app.devices

import app.analytics.AnalyticsTracker
import app.logging.Forest as ErrorLog
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarFoundResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import app.connection2.MqttMessage

/** Maps an MQTT message to a collar-found response for the given thing name; any other message never emits. */
class CollarFoundMessageFilter constructor(private val thingName: String) :
    (MqttMessage) -> Observable<PsGpsbCollarFoundResponse> {
    override fun invoke(message: MqttMessage): Observable<PsGpsbCollarFoundResponse> {
        var result: Observable<PsGpsbCollarFoundResponse>? = null
        val messageTypes: List<PsMqttMessageType>? =
            listOf(PsMqttMessageType.GPSB_COLLAR_FOUND)
        var mqttBaseResponse: PsMqttBaseResponse?

        try {
            // The whole payload is parsed against GpsbCollarFoundResponseType's type token,
            // whatever message type it later turns out to carry.
            val parsed: PsMqttBaseResponse = Gson().fromJson<PsMqttBaseResponse>(
                message.message,
                GpsbCollarFoundResponseType().type
            )
            mqttBaseResponse = parsed

            if (messageTypes != null) {
                // A payload that parses but carries any other message type is dropped here, the
                // same as a failed parse.
                if (messageTypes.firstOrNull { parsed.meta.messageType == it.value } == null) {
                    mqttBaseResponse = null
                }
            }
        } catch (e: Exception) {
            // A bad payload is recorded twice, once wrapped with its raw text and once as is, then
            // logged; nothing is rethrown, so the caller's stream keeps running.
            AnalyticsTracker.recordException(
                Throwable("Error parsing the next message: ${message.message}, exc: $e")
            )
            AnalyticsTracker.recordException(e)
            ErrorLog.instance.logError(e)

            mqttBaseResponse = null
        }

        val response = mqttBaseResponse as PsGpsbCollarFoundResponse?
        if (response != null) {
            var matchingResponse: PsGpsbCollarFoundResponse? = response
            // Responses for other things are dropped, so each filter instance passes only its own
            // collar.
            if (response.data.thingName != this.thingName) {
                matchingResponse = null
            }

            if (matchingResponse != null) {
                result = Observable.just(matchingResponse)
            }
        }

        if (result == null) {
            // never, not empty: a non-matching message neither emits nor completes.
            result = Observable.never<PsGpsbCollarFoundResponse>()
        }

        return result
    }
}
