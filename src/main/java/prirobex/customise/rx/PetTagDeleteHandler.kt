package prirobex.customise.rx

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import app.logging.Forest
import app.connection2.MqttMessage
import net.rensatix.platform.data.models.pet.PsModelPet
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetDeleteTagResponse
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel
import net.rensatix.platform.viewmodels.PsBaseViewModel

/**
 * Emits only the tag-delete response that matches this handler's tag and pet. Every other message,
 * including one that fails to parse, takes the Observable.never() path.
 */
class PetTagDeleteHandler(
    vm: PsCSDCustomiseProductViewModel,
    private val tagId: String,
    private val pet: PsModelPet
) : (MqttMessage) -> Observable<PsMqttPetDeleteTagResponse> {
    override fun invoke(mqttMessage: MqttMessage): Observable<PsMqttPetDeleteTagResponse> {
        val message = mqttMessage.message
        val expectedType: PsMqttMessageType? = PsMqttMessageType.CSD_PET_PAIRING_PET_TAG_DELETE
        // expectedType is a non-null constant, so this is always a one-element list and the type
        // filter below always runs.
        val expectedTypes = expectedType?.let { listOf(it) }
        val parsed: PsMqttBaseResponse? = try {
            val response: PsMqttBaseResponse =
                Gson().fromJson(message, object : TypeToken<PsMqttPetDeleteTagResponse>() {}.type)
            // Drop responses whose message type is not one of the expected ones
            if (expectedTypes != null && expectedTypes.none { response.meta.messageType == it.value }) {
                null
            } else {
                response
            }
        } catch (e: Exception) {
            // The raw payload is reported first for context, followed by the original exception
            // with its stack.
            PsBaseViewModel.recordException(Throwable("Error parsing the next message: $message, exc: $e"))
            PsBaseViewModel.recordException(e)
            Forest.d(e)
            null
        }
        // Only pass on the response for this pet's tag
        return (parsed as PsMqttPetDeleteTagResponse?)?.let { res ->
            res.takeIf {
                // Both ids must match, so a delete for the same tag on another pet is dropped.
                it.data.tagId == tagId && it.data.petId == pet.petId
            }
        }?.let {
            Observable.just(it)
        } ?: run { Observable.never() }
    }
}
