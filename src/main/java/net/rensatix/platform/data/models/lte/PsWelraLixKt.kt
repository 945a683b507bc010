@file:JvmName("PsWelraLixKt")

package net.rensatix.platform.data.models.lte

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.Locale
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType

/**
 * JSON key of the map type; its raw value is matched case-insensitively against the known map types.
 */
private const val FIELD_MAP_TYPE = "mapTypeId"

private const val FIELD_DATA = "data"

/**
 * After Gson fills the fields, the map type is resolved again from the raw key. Any present key
 * then gives a known enum value; without the key the Gson result is kept.
 */
internal fun JsonObject.deserialize(): PsWelraLix {
    val element = GsonBuilder()
        .create()
        .fromJson(this, PsWelraLix::class.java)
    return getMapTypeIfExists()?.let { mapType ->
        element.copy(mapType = mapType)
    } ?: element
}

// Unknown map type values fall back to SATELLITE; a missing key gives null.
fun JsonObject.getMapTypeIfExists(): PsBoundaryMapType? = this
    .takeIf { it.has(FIELD_MAP_TYPE) }
    ?.let { element ->
        val mapType: String? = element.get(FIELD_MAP_TYPE).takeUnless { it.isJsonNull }?.asString
        // Locale.ROOT keeps lowercasing independent of the device locale. A null raw value matches
        // no entry and also falls back.
        PsBoundaryMapType.entries.firstOrNull { it.value == mapType?.lowercase(Locale.ROOT) }
            ?: PsBoundaryMapType.SATELLITE
    }
