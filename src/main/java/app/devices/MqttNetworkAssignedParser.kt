/*
 * Turns one raw MQTT message into an Observable of at most one network-assigned payload. Parsing
 * uses Gson with the type token from GpsbNetworkAssignedHandler, then the message type in meta is
 * checked, and then the payload's thing name. Any failed step gives Observable.never rather than
 * an empty or failing stream, so a bad message produces neither an item nor a termination.
 */
package app.devices

import app.analytics.AnalyticsTracker
import app.connection2.MqttMessage
import app.logging.Forest
import app.util3.singletonList2
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.gpsb.PsGpsbNetworkAssigned
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType

/**
 * Parses an MQTT message and emits it when it is a network-assigned message for the given thing.
 */
class MqttNetworkAssignedParser(
    private val thingName: String
) : (MqttMessage) -> Observable<PsGpsbNetworkAssigned> {

    override fun invoke(mqttMessage: MqttMessage): Observable<PsGpsbNetworkAssigned> {
        val payload = mqttMessage.message
        val type = PsMqttMessageType.GPSB_NETWORK_ASSIGNED
        var result: Observable<PsGpsbNetworkAssigned>? = null
        val types: List<PsMqttMessageType>? = if (type == null) null else java.util.Collections.singletonList(type)
        val psMqttBaseResponse: PsMqttBaseResponse? = try {
            val parsed: Any? = Gson().fromJson(payload, GpsbNetworkAssignedHandler().type)
            val response = parsed as PsMqttBaseResponse
            // Drop messages whose type is not one of the expected ones
            if (types != null && types.firstOrNull { response.meta.messageType == it.value } == null) {
                null
            } else {
                response
            }
        } catch (e: Exception) {
            AnalyticsTracker.recordException(
                Throwable(
                    "Error parsing the next message: $payload, exc: $e"
                )
            )
            AnalyticsTracker.recordException(e)
            Forest.broadcaster.d(e)
            null
        }

        var assigned = psMqttBaseResponse as PsGpsbNetworkAssigned?
        if (assigned != null) {
            // Example: a message for thing B that reaches a parser built for thing A is dropped
            // and yields Observable.never.
            if (assigned.data.thingName != thingName) {
                assigned = null
            }
            if (assigned != null) {
                result = Observable.just(assigned)
            }
        }
        if (result == null) {
            result = Observable.never()
        }
        return result
    }
}
