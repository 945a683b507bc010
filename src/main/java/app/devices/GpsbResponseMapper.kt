/*
 * Provides Kotlin function objects, chosen by kind, through four shared companion instances. Kind
 * 0 keeps only collars whose pet is a dog, kind 1 maps a pet with PetUtils, and kinds 2 and 3
 * parse MQTT payloads into boundary-status or stim-level responses. The parsers emit one typed
 * response for a matching message and Observable.never otherwise, so a flatMap drops bad or
 * unrelated messages.
 */
package app.devices

import app.analytics.AnalyticsTracker
import app.connection2.MqttMessage
import kotlin.jvm.functions.Function1
import app.logging.Forest
import app.util.PetUtils
import app.util3.singletonList2
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryStatusResponse
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar
import net.rensatix.platform.data.models.gpsb.PsGpsbStimLevelStatusResponse
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType

class GpsbResponseMapper(@JvmField val kind: Int) : Function1<Any, Any> {
    override fun invoke(o: Any): Any = when (kind) {
        // A collar with no pet or no profile has a null pet type, so it is filtered out.
        0 -> (o as List<*>).filter { (it as PsGpsbPetCollar).pet?.profile?.petType == PsPetType.DOG.species }
        1 -> PetUtils.mapPet(o as PsModelPet, "it")
        2 -> parseMessage(o as MqttMessage)
        else -> parseMessage(o as MqttMessage)
    }

    fun parseMessage(mqttMessage: MqttMessage): Observable<out Any> {
        val payload: String = mqttMessage.message
        val anyMessageType: List<PsMqttMessageType>?
        if(kind == 2) {
            anyMessageType = java.util.Collections.singletonList(PsMqttMessageType.GPSB_BOUNDARY_STATUS)
        } else {
            anyMessageType = java.util.Collections.singletonList(PsMqttMessageType.GPSB_STIM_LEVEL_STATUS)
        }
        var psMqttMessage: PsMqttBaseResponse? = null
        try {
            // The Gson target type matches the expected message type, so the casts below succeed
            // for messages that pass the type check.
            val parsed = Gson().fromJson<PsMqttBaseResponse>(
                payload,
                (if(kind == 2) GpsbBoundaryStatusType() else StimLevelStatusType()).getType()
            )
            psMqttMessage = parsed
            if(anyMessageType != null) {
                if(!anyMessageType.any { it.value == parsed.meta.messageType } ) {
                    psMqttMessage = null
                }
            }
        } catch (e: Exception) {
            // Errors are recorded once with the raw payload and once as the original exception,
            // then swallowed so the stream keeps running.
            val msg = "Error parsing the next message: $payload, exc: $e"
            AnalyticsTracker.recordException(Throwable(msg))
            AnalyticsTracker.recordException(e)
            Forest.d(e)
            psMqttMessage = null
        }

        val result: Observable<out Any>
        if(kind == 2) {
            result = psMqttMessage?.let { Observable.just(psMqttMessage as PsGpsbBoundaryStatusResponse) } ?: Observable.never()
        } else {
            result = psMqttMessage?.let { Observable.just(psMqttMessage as PsGpsbStimLevelStatusResponse) } ?: Observable.never()
        }
        return result
    }

    companion object {
        @JvmField val DOG_COLLAR_FILTER = GpsbResponseMapper(0)
        @JvmField val PET_TYPE_PREDICATE = GpsbResponseMapper(1)
        @JvmField val BOUNDARY_STATUS_PARSER = GpsbResponseMapper(2)
        @JvmField val STIM_LEVEL_STATUS_PARSER = GpsbResponseMapper(3)
    }
}
