/*
 * Builds a PsCSDDoorActivityListResponse from JSON. The top-level object's "data" array is walked,
 * and each element is parsed by the private helper before being added to the list.
 */
package net.rensatix.platform.data.models.prirobex

import app.logging.Forest

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class PsCSDDoorActivityListDeserializer : JsonDeserializer<PsCSDDoorActivityListResponse> {

    /**
     * A separate Gson instance, so each activity is parsed with default rules and not with
     * adapters registered on the Gson that called this deserializer.
     */
    private val gson = Gson()

    private fun deserialize(jsonObject: JsonObject, context: JsonDeserializationContext?): PsCSDDoorActivity {
        Forest.broadcaster.debug("context: $context")
        var model = gson.fromJson(jsonObject, PsCSDDoorActivity::class.java)
        // strPayload defaults to "{}". When a "payload" member exists, it is replaced by that
        // member's JSON text, so {"payload":{"a":1}} gives strPayload {"a":1}.
        model = model.copy(strPayload = "{}")
        if(jsonObject.has("payload")) {
            jsonObject.get("payload").also { payload ->
                model = model.copy(strPayload = payload.toString())
            }
        }
        return model
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PsCSDDoorActivityListResponse {
        val list = ArrayList<PsCSDDoorActivity>()
        json.asJsonObject.also { mainObject ->
            mainObject.get("data").let {
                // A missing or non-array "data" leaves the list empty. An array element that is
                // not an object throws.
                if (it is JsonArray) {
                    mainObject
                } else null
            }?.let { subObject ->
                subObject.getAsJsonArray("data").forEach { subSubObjectElement ->
                    deserialize(subSubObjectElement.asJsonObject, context).also { list.add(it) }
                }
            }
        }
        return PsCSDDoorActivityListResponse(list)
    }
}
