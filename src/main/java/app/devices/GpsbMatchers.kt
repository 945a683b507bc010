/*
 * Holds the matcher that observeProductsFlow applies to each MQTT message. The JSON is parsed into
 * a product response, which is emitted only for provisioning-complete messages; anything else maps
 * to never(), which emits nothing and never completes.
 */
package app.devices

import app.analytics.AnalyticsTracker
import app.connection2.MqttMessage
import app.logging.Forest
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseProduct

/** MQTT message matchers for GpsbProductRepository.observeProductsFlow. */
object GpsbMatchers {
    /**
     * Passes on every provisioning-complete product message, whatever its thing name; other
     * messages and unparseable ones become never().
     */
    @JvmField
    val ANY_PRODUCT: (Any?) -> Any? = { message ->
        val json = (message as MqttMessage).message
        val response: PsMqttResponseProduct? = try {
            val parsed = Gson().fromJson<PsMqttResponseProduct>(json, MqttResponseProductHandler().type)
            // Filters on message type alone; the thing name is not checked here.
            if (parsed.meta.messageType == PsMqttMessageType.PROVISIONING_COMPLETE.value) parsed else null
        } catch (e: Exception) {
            // A parse failure is recorded twice, first as text with the raw JSON and then as the
            // exception, and is then treated as a non-matching message.
            AnalyticsTracker.recordException(Throwable("Error parsing the next message: $json, exc: $e"))
            AnalyticsTracker.recordException(e)
            Forest.broadcaster.d(e)
            null
        }
        if (response != null) Observable.just(response) else Observable.never<PsMqttResponseProduct>()
    }
}
