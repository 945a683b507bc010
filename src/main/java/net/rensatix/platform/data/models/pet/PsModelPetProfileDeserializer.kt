package net.rensatix.platform.data.models.pet

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Custom Deserializer for Pet Profile Model.
 *
 * Added for the breed field of [PsModelPetProfile].
 *
 * Needed because breed can be an array of 1 or more breeds, or a single string.
 *
 * To support both a single string breed and a breed array:
 *  - parse normally
 *  - create an empty arrayList for breed
 *  - breed correctly represented by an array of breeds:
 *      set breed to the parsed array of breeds
 *  - breed not represented by an array (single breed string):
 *      parse breed as a string
 *      wrap it in an arrayList and put it in profile.breed
 */
class PsModelPetProfileDeserializer : JsonDeserializer<PsModelPetProfile> {
    /**
     * A separate Gson instance with the exclusion strategy parses every field except the breed
     * handling that follows.
     */
    private val gson: Gson = gsonBuilder
        .addDeserializationExclusionStrategy(PsModelPetProfileExcludeStrategy())
        .create()

    private val gsonBreed = Gson()

    /**
     * The generic type token makes Gson build a list of strings instead of raw elements.
     */
    private val typeBreed = object : TypeToken<List<String>>() {}.type

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PsModelPetProfile {
        val profile = gson.fromJson<PsModelPetProfile>(json, type)
        val jsonObject = json?.asJsonObject ?: return profile

        // Breed is reset so that a profile with no "breed" key still ends up with an empty list.
        profile.breed = ArrayList()

        if (jsonObject.has("breed").not()) return profile

        // An array such as ["Beagle","Poodle"] keeps two entries, while a single string such as
        // "Beagle" becomes ["Beagle"].
        when (jsonObject.get("breed")) {
            is JsonArray -> {
                profile.breed =
                    gsonBreed.fromJson<ArrayList<String>>(jsonObject.get("breed"), typeBreed)
            }
            is JsonPrimitive -> {
                jsonObject.get("breed").asString?.let {
                    profile.breed = arrayListOf(
                        jsonObject.get("breed").asString
                    )
                }
            }
        }

        return profile
    }

    companion object {
        val gsonBuilder = GsonBuilder()
        val type = object : TypeToken<PsModelPetProfile>() {}.type
    }
}
