/*
 * Routes one callback argument by `index`. Indexes 0 and 1 copy a Boolean into the enabled state
 * of two buttons. Indexes 2 and 3 hand a product summary list to `showSmartDoors`. Index 2 also
 * logs that call's result to the API text view. Every other index treats the argument as an MQTT
 * message, parses it as a connection status response and logs it to the MQTT text view. Each
 * branch casts `p1` to the type its index expects, so passing the wrong type or null throws.
 */
package app.debug.mqtt

import app.analytics.AnalyticsTracker
import app.connection2.MqttMessage
import app.logging.Forest
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import app.util3.formatDateInDefaultZone
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date
import kotlin.jvm.internal.Lambda
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttConnectionStatusResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import net.rensatix.platform.views.prirobex.debug.ActDebugProductConnectionStatus

class DebugResponseHandler(
    private val status: ActDebugProductConnectionStatus,
    private val index: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?) {
        when(index) {
            // The Boolean becomes `this` inside `apply`, so the button's enabled state copies the
            // argument exactly.
            0 -> (p1 as Boolean).apply {
                status.binding.btnLoadProductSummaries.isEnabled = this
            }
            1 -> (p1 as Boolean).apply {
                status.binding.btnRequestConnectionStatusMqtt.isEnabled = this
            }
            // At runtime only the `List` part of this cast is checked, not the element type, which
            // is why the warning is suppressed.
            2 -> (p1 as List<PsProductSummary>).apply {
                // This `apply` runs on the value `showSmartDoors` returns, so the JSON logged
                // below is of that result, not of the incoming list.
                status.showSmartDoors(this).apply {
                    val responseJson = Gson().toJson(this)
                    // The old text comes first in the format, so each call appends a block and the
                    // log grows. An empty view becomes "Date: <timestamp>\n<json>\n\n", and the
                    // next call adds another such block after it.
                    status.binding.tvConnectionStatusResultApi.text = String.format(
                        "%sDate: %s\n%s\n\n",
                        status.binding.tvConnectionStatusResultApi.text.toString(),
                        Date().formatDateInDefaultZone("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                        responseJson.toString()
                    )

                    // The view is faded out and then straight back in, so each new entry is marked
                    // by an animation.
                    status.binding.tvConnectionStatusResultApi.fadeOutWithOptions(false)
                    status.binding.tvConnectionStatusResultApi.fadeInWithDefaults()
                }
            }
            3 -> (p1 as List<PsProductSummary>).apply {
                status.showSmartDoors(this)
            }
            else -> (p1 as MqttMessage).apply{
                val message = this.message

                // A malformed or unexpected payload throws inside this `try`. It is reported and
                // becomes null, so nothing is logged for it.
                val connectionMessage: PsMqttBaseResponse? = try {
                    // The response's `meta.messageType` is compared with the `value` of each
                    // allowed type, so any other type yields null through `takeIf`.
                    val typeList = listOf(PsMqttMessageType.GET_CONNECTION_STATUS)
                    // Only responses of the expected message types are kept
                    Gson().fromJson<PsMqttBaseResponse>(
                        message,
                        object : TypeToken<PsMqttConnectionStatusResponse>() {}.type
                    ).takeIf { response -> response.meta.messageType in typeList.map { it.value } }
                } catch (e: Exception) {
                    // The raw message text is recorded in a wrapper throwable first, and then the
                    // original exception on its own.
                    AnalyticsTracker.recordException(Throwable("Error parsing the next message: $message, exc: $e"))
                    AnalyticsTracker.recordException(e)
                    Forest.broadcaster.d(e)
                    null
                }

                (connectionMessage as PsMqttConnectionStatusResponse?)?.apply {
                    // A null from the parsing step skips this whole block, leaving the MQTT log
                    // unchanged.
                    val responseJson = Gson().toJson(this)
                    status.binding.tvConnectionStatusResultMqtt.text = String.format(
                        "%sDate: %s\n%s\n\n",
                        status.binding.tvConnectionStatusResultMqtt.text.toString(),
                        Date().formatDateInDefaultZone("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                        responseJson.toString()
                    )

                    status.binding.tvConnectionStatusResultMqtt.fadeOutWithOptions(false)
                    status.binding.tvConnectionStatusResultMqtt.fadeInWithDefaults()
                }
            }
        }
    }
}
