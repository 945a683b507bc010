/*
 * Deserializes an activation status reply in two passes. First, a plain Gson builds the whole
 * response reflectively. Then the raw data.activationStatus string is resolved through
 * PsLteActivationStatus.findByName and copied into data. If data or activationStatus is missing or
 * JSON null, the reflective result is returned unchanged.
 */
package net.rensatix.platform.data.models.lte

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PsLteMqttActivationStatusResponseDeserializer :
    JsonDeserializer<PsLteMqttActivationStatusResponse> {

    private val gson: Gson
        /**
         * Builds a new plain Gson on each access, with no adapter registered for this type, so the
         * reflective parse below does not recurse into this deserializer.
         */
        private get() {
            val gsonBuilder = GsonBuilder()
            return gsonBuilder.create()
        }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PsLteMqttActivationStatusResponse {
        var response =
            gson.fromJson(json.asJsonObject, PsLteMqttActivationStatusResponse::class.java)
        // asJsonObject throws IllegalStateException if the input is not a JSON object.
        val data = if (json.asJsonObject.has("data")) {
            json.asJsonObject["data"]
        } else {
            null
        }
        if (data != null) {
            val activationStatus = if (data.asJsonObject.has("activationStatus")) {
                data.asJsonObject["activationStatus"]
            } else {
                null
            }
            // The isJsonNull check keeps asString from being called on a JSON null, which would
            // throw.
            if (activationStatus != null && !activationStatus.isJsonNull) {
                // Resolve the status from its raw JSON string
                response = response.copy(
                    data = response.data.copy(
                        activationStatus = PsLteActivationStatus.findByName(
                            activationStatus.asString
                        )
                    )
                )
            }
        }
        return response
    }
}
