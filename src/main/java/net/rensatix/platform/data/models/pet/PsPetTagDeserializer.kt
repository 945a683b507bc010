package net.rensatix.platform.data.models.pet

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKeyConverter
import java.lang.reflect.Type

/**
 * Deserializes [PsPetTag], converting technology to [PsCSDAccessKey]; falls back to [PsCSDAccessKey.FOB_KEY].
 */
class PsPetTagDeserializer : JsonDeserializer<PsPetTag> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PsPetTag {
        // A null element is treated as an empty object, so parsing still returns a tag.
        val jsonObject = json?.asJsonObject ?: JsonObject()
        // A plain Gson without this deserializer avoids re-entering it. The accessKey it reads
        // from "technology" is replaced below.
        val localPetProductResponse = GsonBuilder().create().fromJson(jsonObject, PsPetTag::class.java)

        var accessKey: PsCSDAccessKey? = null
        if (jsonObject.has("technology")) {
            val converter = PsCSDAccessKeyConverter()
            accessKey = converter.toAccessKey(jsonObject.get("technology").asString)
        }

        // If "technology" is absent or the converter yields null, FOB_KEY is used.
        return localPetProductResponse.copy(accessKey = accessKey ?: PsCSDAccessKey.FOB_KEY)
    }
}
