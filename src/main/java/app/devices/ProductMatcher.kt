/*
 * Turns a raw MQTT message into an Observable that emits the collar-id-assigned response only when
 * the message parses, has that message type and names this matcher's thing name; any other message
 * gives an Observable that never emits.
 */
package app.devices

import app.analytics.AnalyticsTracker
import app.connection2.MqttMessage
import app.logging.Forest
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarIdAssignedResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType

/**
 * Passes on a collar-id-assigned MQTT message for the given thing name; every other message, and
 * one that fails to parse, becomes never().
 */
class ProductMatcher(private val thingName: String?) : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? {
        // The cast is outside the try, so an argument that is not an MqttMessage throws
        // ClassCastException instead of becoming never().
        val json = (message as MqttMessage).message
        val response: PsGpsbCollarIdAssignedResponse? = try {
            val parsed = Gson().fromJson<PsGpsbCollarIdAssignedResponse>(json, GpsbCollarIdAssignedType().type)
            if (parsed.meta.messageType == PsMqttMessageType.GPSB_COLLAR_ID_ASSIGNED.value) parsed else null
        } catch (e: Exception) {
            // A parse failure is recorded with the message text, then as the exception itself, and
            // logged before it counts as no match.
            AnalyticsTracker.recordException(Throwable("Error parsing the next message: $json, exc: $e"))
            AnalyticsTracker.recordException(e)
            Forest.broadcaster.d(e)
            null
        }
        // Compared with ==, so a matcher with a null thingName matches only a response whose thing
        // name is also null.
        return if (response != null && response.data.thingName == thingName) {
            Observable.just(response)
        } else {
            Observable.never<PsGpsbCollarIdAssignedResponse>()
        }
    }
}
