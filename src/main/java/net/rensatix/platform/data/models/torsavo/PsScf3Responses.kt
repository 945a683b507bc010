package net.rensatix.platform.data.models.torsavo

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/*
 * Replies of the litter box 3 calls of PsApiProductService, in the shape of PsProductResponse
 * (status, message, statusCode, then the payload).
 */

data class PsScf3PetsResponse(
    var status: Boolean = false,
    var message: String = "",
    var statusCode: Int = 0,
    var pets: ArrayList<PsScf3Cat> = ArrayList()
)

data class PsScf3ProductsResponse(
    var status: Boolean = false,
    var message: String = "",
    var statusCode: Int = 0,
    var products: ArrayList<PsScf3Product> = ArrayList()
)

/** The events come as JSON objects: an event's info is a pet visit or a rake, told apart by its activityType. */
data class PsScf3ActivitiesResponse(
    var status: Boolean = false,
    var message: String = "",
    var statusCode: Int = 0,
    var activities: ArrayList<JsonObject> = ArrayList()
) {
    fun toActivities(thingName: String): List<PsScf3Activity> = activities.map { it.toScf3Activity(thingName) }
}

private fun JsonObject.text(name: String): String? = get(name)?.takeUnless(JsonElement::isJsonNull)?.asString

/** One event object: {id, thingName, code, timestamp, info: {activityType, petId, petImage, petName, petWeight, waste, visitTime, petWasteType}}. */
fun JsonObject.toScf3Activity(thingName: String): PsScf3Activity {
    val info = getAsJsonObject("info") ?: JsonObject()
    val type = info.text("activityType")?.let { code -> PsScf3ActivityType.values().firstOrNull { it.code == code } }
    return PsScf3Activity(
        thingName = text("thingName") ?: thingName,
        id = text("id").orEmpty(),
        code = text("code") ?: type?.code.orEmpty(),
        info = when (type) {
            null -> null
            PsScf3ActivityType.PET_VISITED -> PsScf3ActivityInfo.PetVisited(
                petId = info.text("petId"),
                petImage = info.text("petImage"),
                petName = info.text("petName"),
                petWeight = info.text("petWeight")?.toDoubleOrNull() ?: 0.0,
                waste = info.text("waste")?.toDoubleOrNull() ?: 0.0,
                visitTime = info.text("visitTime")?.toIntOrNull() ?: 0,
                petWasteType = info.text("petWasteType")?.let { code -> PsScf3PetWasteType.values().firstOrNull { it.code == code } }
            )
            else -> PsScf3ActivityInfo.Rake(type)
        },
        timestamp = text("timestamp").orEmpty()
    )
}
