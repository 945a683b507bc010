@file:JvmName("PsLteMqttLostDogModeResponseKt")

package net.rensatix.platform.data.models.lte

import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import errors.MissingDataException

private const val FIELD_DATA = "data"
private const val FIELD_RESPONSE_LOST_DOG_MODE_STATE = "ldm"


// Parses the response and fills in the lost dog mode state from data.ldm.state, UNKNOWN when absent.
// Named apart from PsLteCollarKt's deserialize(JsonObject) in this package; Java still calls it
// PsLteMqttLostDogModeResponseKt.deserialize.
@JvmName("deserialize")
internal fun deserializeLostDogMode(json: JsonObject): PsLteMqttLostDogModeResponse {
    // A plain Gson has no adapter for this type, so this parses by reflection and does not call
    // back into the deserializer. Its state value is replaced below.
    val data = GsonBuilder().create().fromJson(json, PsLteMqttLostDogModeResponse::class.java)
    if (!json.has(FIELD_DATA) || json[FIELD_DATA] is JsonNull) {
        throw MissingDataException
    }
    val jsonData = json[FIELD_DATA].asJsonObject

    // If ldm is present, it must be an object with a string "state". Otherwise asJsonObject or
    // asString throws.
    val lostDogModeState = if (jsonData.has(FIELD_RESPONSE_LOST_DOG_MODE_STATE) && jsonData[FIELD_RESPONSE_LOST_DOG_MODE_STATE] !is JsonNull) {
        val tmpValue = jsonData[FIELD_RESPONSE_LOST_DOG_MODE_STATE].asJsonObject["state"].asString
        PsLteLostDogModeStateConverter.INSTANCE.toLostDogMode(tmpValue)
    } else {
        PsLteLostDogModeState.UNKNOWN
    }

    // Keeps the reflectively parsed fields and swaps in only the resolved state.
    return data.copy(data = data.data.copy(lostDogModeState = lostDogModeState))
}
