/*
 * Turns an incoming MQTT message into an Observable that either signals a provisioning failure or
 * emits nothing, so it can be used as a flat-map function. The payload is parsed with Gson as a
 * provisioning-failed response and kept only when its meta message type equals
 * PROVISIONING_FAILED. Parse errors are reported to the crash reporter, logged and then treated as
 * no match. A shared boolean reference lets only the first failure for an expected product type
 * become an error, across every call that shares that reference.
 */
package app.cradle.state

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import errors.ProvisioningFailedException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref
import app.logging.Forest
import app.connection2.MqttMessage as IncomingMessage
import net.rensatix.platform.data.models.PsMqttProvisioningFailedResponse
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.PsProductTypeConverter
import net.rensatix.platform.data.models.PsProvisioningFailureReason
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import app.analytics.AnalyticsTracker as CrashReporter

class FailedProvisioningMapper(private val stateHolder: Ref.BooleanRef, private val types: List<PsProductType>) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        // Class.cast throws ClassCastException when the item is not an MqttMessage, and because
        // this runs outside the try block that exception propagates to the caller.
        val mqttMessage = IncomingMessage::class.java.cast(it)
        val message = mqttMessage.message
        val next = try {
            // The payload is parsed before the type check, so malformed JSON lands in the catch
            // block, while well-formed JSON of another message type gives null.
            listOf(PsMqttMessageType.PROVISIONING_FAILED).let {
                val next: PsMqttBaseResponse =
                    Gson().fromJson(message, object : TypeToken<PsMqttProvisioningFailedResponse>() {}.type)
                it.firstOrNull { msgType ->
                    next.meta.messageType == msgType.value
                }?.let { next }
            }
        } catch (exception: Exception) {
            // Two records go to the crash reporter: first a wrapper that carries the raw payload
            // text, then the original exception.
            CrashReporter.recordException(Throwable(
                "Error parsing the next message: $message, exc: $exception"))
            CrashReporter.recordException(exception)
            Forest.error(exception)
            null
        }

        val message2 = next as PsMqttProvisioningFailedResponse?
        val type = PsProductTypeConverter().toProductType(message2?.data?.productType)
        // Report only the first failure for one of the expected product types
        return if (message2 == null || stateHolder.element || !types.any { it == type }) {
            Observable.empty<Any>()
        } else {
            // The flag is set before the error is returned, so any later call that shares this
            // reference returns empty, even for a valid failure.
            stateHolder.element = true
            Observable.error<Any>(ProvisioningFailedException(PsProvisioningFailureReason.Companion.find(message2.data.failureReason)))
        }

    }
}
