/*
 * Builds a PsSelreTraActivityResponse from a JSON array of message objects for Gson. Each element
 * must be an object with a message_type string, and only types found in
 * FeederAlertNames.feederAlertCodes are kept. A kept entry starts from the empty activity and
 * takes its type; FEED_DONE entries also take amount, source and isFoodLow from payload. The entry
 * is added only if payload has time, and thingName is not set here, so it stays empty.
 */
package net.rensatix.platform.data.models.selretra

import app.navigation.FeederAlertNames
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class PsSelreTraActivityResponseDeserializers: JsonDeserializer<PsSelreTraActivityResponse> {
        override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext
        ): PsSelreTraActivityResponse {

                val response = PsSelreTraActivityResponse()

                // The root must be an array, because asJsonArray throws on any other element.
                val jsonArray = json.asJsonArray
                for (json in jsonArray) {

                        val jsonObject = json.asJsonObject
                        val messageType = jsonObject.getAsJsonPrimitive("message_type").asString

                        if (FeederAlertNames.feederAlertCodes.contains(messageType)) {
                                var feedActivity: PsSelreTraActivity = PsSelreTraActivity.getEMPTY()
                                val payload =
                                try {
                                        // A missing payload gives null, which the elvis replaces
                                        // with an empty object; a payload that is not an object
                                        // throws in the cast and is caught, so both cases end with
                                        // an empty object.
                                        jsonObject.getAsJsonObject("payload") ?: JsonObject()
                                } catch (ex: Exception) {
                                        JsonObject()
                                }

                                feedActivity =
                                        feedActivity.copy(
                                                messageType = jsonObject.getAsJsonPrimitive("message_type").asString,
                                        )
                                // For example, a FEED_DONE payload with amount 2 and isFoodLow 0
                                // carries those values over, while other kept types keep amount
                                // and isFoodLow at 0 and source empty.
                                if (messageType == "FEED_DONE") {
                                        feedActivity = feedActivity.copy(
                                                amount = payload.getAsJsonPrimitive("amount").asInt,
                                                source = payload.getAsJsonPrimitive("source").asString,
                                                isFoodLow = payload.getAsJsonPrimitive("isFoodLow").asInt
                                        )
                                }

                                // Entries without a time are skipped
                                if (payload.has("time")) {
                                        feedActivity = feedActivity.copy(
                                                time = payload.getAsJsonPrimitive("time").asString
                                        )
                                        response.activity.add(feedActivity)
                                }
                        }
                }
                return response
        }
}
