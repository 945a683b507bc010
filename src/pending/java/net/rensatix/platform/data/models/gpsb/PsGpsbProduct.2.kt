package net.rensatix.platform.data.models.gpsb

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType

private const val DEFAULT_RSSI_VALUE = 0

private const val FIELD_DATA = "data"
private const val FIELD_BOUNDARY = "boundary"
private const val FIELD_RSSI = "rssi"
private const val FIELD_UPDATE_STATUS = "updateStatus"

/**
 * Gson fills the fields first, then absent or JSON-null values are replaced: rssi becomes 0 and
 * updateStatus becomes UNKNOWN.
 */
internal fun deserialize(json: JsonObject): PsGpsbProduct {
    val product = GsonBuilder().create().fromJson(json, PsGpsbProduct::class.java)

    // Missing or null values fall back to defaults
    var updatedProduct = product.takeIf { json.has(FIELD_RSSI) }?.let {
        it.takeUnless { json.get(FIELD_RSSI) is JsonNull }
    } ?: product.copy(rssi = DEFAULT_RSSI_VALUE)

    updatedProduct = updatedProduct.takeIf { json.has(FIELD_UPDATE_STATUS) }?.let {
        it.takeUnless { json.get(FIELD_UPDATE_STATUS) is JsonNull }
    } ?: updatedProduct.copy(updateStatus = PsGpsbUpdateStatus.UNKNOWN)

    // The boundary's mapTypeId is lowercased before matching PsBoundaryMapType values, e.g.
    // "Satellite" is compared as "satellite". An unmatched id falls back to SATELLITE; no
    // mapTypeId gives ROADMAP.
    updatedProduct = if (json.has(FIELD_BOUNDARY) && json.get(FIELD_BOUNDARY).asJsonObject.has("mapTypeId")) {
        val mapTypeId = json.get(FIELD_BOUNDARY).asJsonObject.get("mapTypeId").asString
        val mapType = PsBoundaryMapType.entries
            .find { it.value == mapTypeId?.lowercase() }
            ?: PsBoundaryMapType.SATELLITE
        // A null boundary stays null; only an existing one gets the product's thingName and map
        // type.
        updatedProduct.copy(
            boundary = updatedProduct.boundary?.copy(
                thingName = updatedProduct.thingName,
                mapType = mapType
            )
        )
    } else {
        updatedProduct.copy(
            boundary = updatedProduct.boundary?.copy(
                thingName = updatedProduct.thingName,
                mapType = PsBoundaryMapType.ROADMAP
            )
        )
    }

    return updatedProduct
}

/**
 * Case-insensitive, so "online" and "Online" both count.
 */
fun PsGpsbProduct.isOnline(): Boolean = connectionStatus.uppercase() == "ONLINE"

// Resource id of the default fence name string
fun defaultGpsbFenceName(context: Context) = context.getString(2131953752)

/**
 * Only null falls back to the default fence name; an empty string is kept.
 */
fun defaultGpsbFriendlyName(
    name: String?,
    context: Context
) = name ?: defaultGpsbFenceName(context)

fun PsGpsbProduct.friendlyName(context: Context) = defaultGpsbFriendlyName(
    preferences.friendlyName,
    context
)
