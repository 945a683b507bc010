/*
 * Room type converter that stores a list of pet tags as one JSON string column and reads it back.
 */
package net.rensatix.platform.data.models.pet

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PsPetTagListConverter {

    companion object {
        /**
         * TypeToken keeps the PsPetTag element type that a plain List class would lose.
         */
        val type: Type = object : TypeToken<List<PsPetTag>>() {}.type
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(PsPetTag::class.java, PsPetTagDeserializer())
            .create()
    }

    @TypeConverter
    fun fromPetTag(petTag: List<PsPetTag>): String {
        return gson.toJson(petTag, type)
    }

    @TypeConverter
    fun toPetTag(petTagListString: String): List<PsPetTag> {
        // Parsing uses the shared Gson, so each element goes through the registered tag
        // deserializer.
        return gson.fromJson(petTagListString, type)
    }
}
