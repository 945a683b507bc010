/*
 * Turns a JSON response into a PsGpsbBoundary. It takes the object under "data", lets Gson build
 * the boundary, and then corrects mapType, mapBearing and mapZoom in three chained copy steps,
 * each judging the raw JSON rather than the parsed value.
 */
@file:JvmName("PsGpsbBoundaryKt")

package net.rensatix.platform.data.models.gpsb

import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType

private const val FIELD_DATA = "data"
private val defaultMap = PsBoundaryMapType.ROADMAP

// Missing or null map fields fall back to defaults; out-of-range values are clamped.
internal fun JsonObject.deserialize(): PsGpsbBoundary? {
  if (!has(FIELD_DATA)) {
    return null
  }

  // Throws IllegalStateException if "data" is present but is not an object, such as a JSON null.
  val dataObject = get(FIELD_DATA).asJsonObject

  // Gson does not apply Kotlin default arguments, so without this the non-null thingName could
  // come back null. This call also modifies the caller's JsonObject.
  if (!dataObject.has(PsGpsbBoundary.FIELD_THING_NAME)) {
    dataObject.addProperty(PsGpsbBoundary.FIELD_THING_NAME, "")
  }

  val boundary = GsonBuilder().create().fromJson(dataObject, PsGpsbBoundary::class.java)
    .run {
      when {
        !dataObject.has("mapTypeId") -> this.copy(mapType = defaultMap)
        dataObject.get("mapTypeId") is JsonNull -> this.copy(mapType = defaultMap)
        else -> {
          val targetMapType = dataObject.get("mapTypeId").asString
          val foundMapType = PsBoundaryMapType.entries.firstOrNull {
            it.value == targetMapType?.lowercase()
          }

          // Matching lowercases the input first. An unrecognized mapTypeId yields SATELLITE, while
          // a missing or null one yields ROADMAP.
          this.copy(mapType = foundMapType ?: PsBoundaryMapType.SATELLITE)
        }
      }
    }
    .run {
      when {
        !dataObject.has("mapBearing") -> this.copy(mapBearing = 0f)
        dataObject.get("mapBearing") is JsonNull -> this.copy(mapBearing = 0f)
        else -> {
          val bearing = dataObject["mapBearing"]?.asDouble
          when {
            bearing != null && bearing > 359 ->
              this.copy(mapBearing = 359f)
            bearing != null && bearing < 0 ->
              this.copy(mapBearing = 359f)
            else -> this
          }
        }
      }
    }
    .run {
      when {
        !dataObject.has("mapZoom") -> this.copy(mapZoom = 0)
        dataObject.get("mapZoom") is JsonNull -> this.copy(mapZoom = 0)
        else -> {
          val bearing = dataObject["mapZoom"]?.asLong
          when {
            // Zoom is clamped to 0..19, so 25 becomes 19 and -3 becomes 0, while a missing or null
            // zoom becomes 0.
            bearing != null && bearing > 19 ->
              this.copy(mapZoom = 19)
            bearing != null && bearing < 0 ->
              this.copy(mapZoom = 0)
            else -> this
          }
        }
      }
    }

  return boundary
}
