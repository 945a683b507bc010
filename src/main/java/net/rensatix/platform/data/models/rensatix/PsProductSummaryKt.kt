/*
 * Converts raw JSON into PsProductSummary and adds extension helpers for a display label and an
 * online check.
 */
@file:JvmName("PsProductSummaryKt")

package net.rensatix.platform.data.models.rensatix

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val FIELD_DATA = "data"
private const val FIELD_SHADOW = "shadow"
private const val FIELD_PRODUCT_TYPE = "productType"
private const val FIELD_FRIENDLY_NAME = "friendlyName"
private const val FIELD_CONNECTION_STATUS = "connectionStatus"
private const val FIELD_GROUP_ID = "groupId"

/**
 * The shared Gson instance has default settings, so transient fields are neither read nor written.
 */
private val gson: Gson = GsonBuilder().create()

internal fun deserialize(json: JsonElement): PsProductSummary {
    val summary: PsProductSummary =
        gson.fromJson(json, PsProductSummary::class.java) as PsProductSummary

    // Gson leaves the transient shadow unset, so it is copied from the raw JSON only when "shadow"
    // is a JSON object; otherwise it stays as Gson left it.
    if (json is JsonObject && json.asJsonObject.get(FIELD_SHADOW) is JsonObject) {
        return summary.copy(
            shadow = json.asJsonObject.getAsJsonObject(FIELD_SHADOW)
        )
    }

    return summary
}

/**
 * context.getString is called with productType.productLabel only when friendlyName is null.
 */
fun PsProductSummary.getLabel(context: Context): String {
    return friendlyName ?: context.getString(productType.productLabel)
}

/**
 * The check goes through the derived connectionStatus, so a recent MQTT status can decide the
 * result.
 */
fun PsProductSummary.isOnline() = connectionStatus == "ONLINE"
