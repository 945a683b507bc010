/*
 * Adds helpers around PsGpsbPetCollar: a display name, a JSON reader that zeroes stim levels after
 * Gson parsing when both are absent, and a builder that makes a collar with no pet from an id
 * assignment response.
 */
@file:JvmName("PsGpsbPetCollarKt")

package net.rensatix.platform.data.models.gpsb

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import net.rensatix.platform.data.models.PsCollarType

import app.util3.lastFourChars

private const val FIELD_DATA = "data"
private const val FIELD_PET = "pet"
private const val FIELD_BATTERY_LEVEL = "batteryLevel"
private const val FIELD_UPDATE_STATUS = "updateStatus"
private const val FIELD_STIM_SETTINGS = "stimSettings"
private const val FIELD_PRODUCT_TYPE = "productType"
private const val FIELD_FW_VERSION = "firmwareVersion"
private const val FIELD_CHARGING = "chargingState"
internal const val BATTERY_COLLAR_HIGH = 75
internal const val BATTERY_COLLAR_MEDIUM = 25

/**
 * Falls back to lastFourChars of the serial when pet, profile or name is null.
 */
fun PsGpsbPetCollar.collarNameFormatted() = pet?.profile?.name ?: lastFourChars(collarSerial)


internal fun deserialize(json: JsonObject): PsGpsbPetCollar {

    // Gson parses the whole object, and the raw JSON is then checked for the stim level keys.
    val collar = GsonBuilder().create().fromJson(json, PsGpsbPetCollar::class.java)

    // A missing or null stimSettings object is treated as empty
    val stimSettings =
        if (json.has(FIELD_STIM_SETTINGS) && !json.get(FIELD_STIM_SETTINGS).isJsonNull) json.get(FIELD_STIM_SETTINGS).asJsonObject
        else JsonObject()

    val desiredStaticLevelTypeInvalid =
        !stimSettings.has("desiredStaticLevel") || stimSettings.get("desiredStaticLevel").isJsonNull

    val staticLevelTypeInvalid =
        !stimSettings.has("staticLevel") || stimSettings.get("staticLevel").isJsonNull

    // For example stimSettings {"staticLevel": 3} keeps the parsed collar, while {} or no
    // stimSettings triggers the reset.
    val invalidStimDataType = desiredStaticLevelTypeInvalid && staticLevelTypeInvalid

    // When both levels are absent, reset them to 0 and keep the other stim settings
    return if (invalidStimDataType) collar.copy(stimSettings = collar.stimSettings.copy(0, 0))
    else collar
}

/**
 * productType comes from the given collarType, not the response, and battery and stim level start
 * at 0.
 */
fun PsGpsbCollarIdAssignedResponse.toDomain(thingName: String, collarType: PsCollarType) =
    PsGpsbPetCollar(
        collarSerial = data.serialNumber,
        moduleId = data.moduleId,
        deviceId = null,
        pet = null,
        batteryLevel = 0,
        updateStatus = PsGpsbUpdateStatus.DEFAULT_UPDATE_STATUS,
        thingName = thingName,
        stimSettings = PsGpsbPetCollarStimSettings(currentStaticLevel = 0, status = "SUCCESS"),
        productType = collarType.productIdentifier,
        firmwareVersion = null,
        chargingState = null,
        fence = null
    )
