/*
 * Turns a device shadow JSON object into a PsCSDProductShadow. deserialize first maps the
 * top-level fields with a plain Gson, then folds state.reported and then state.desired into that
 * result through deserializeShadow. Each step returns a new copy instead of mutating. Because
 * desired is applied last, a desired finalAct overrides the reported one, and any other desired
 * field that is present replaces what reported set. getProductShadowGson builds a separate Gson
 * that routes PsCSDProductShadow to PsCSDProductShadowDeserializer.
 */
@file:JvmName("PsCSDProductShadowKt")

package net.rensatix.platform.data.models.prirobex

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.util.Locale

private const val FIELD_DATA = "data"
private const val FIELD_SHADOW_STATE = "state"
private const val FIELD_SHADOW_REPORTED = "reported"
private const val FIELD_SHADOW_DESIRED = "desired"
private const val FIELD_DOOR = "door"
private const val FIELD_MODE = "mode"
private const val FIELD_FINAL_ACT = "finalAct"
private const val FIELD_ERROR_STATE = "errorState"
private const val FIELD_PREFERENCES = "preferences"
private const val FIELD_BUTTONS_LOCKED = "buttonsLocked"
private const val FIELD_CONNECTION_STATUS = "connectionStatus"
private const val FIELD_PRODUCT_VARIANT = "productVariant"



/**
 * Plain Gson with no adapter for PsCSDProductShadow, so the top-level parse in deserialize maps
 * fields by name and does not go through PsCSDProductShadowDeserializer.
 */
private val gson = GsonBuilder()
    .create()

private fun deserializeShadow(
    fromReported: Boolean,
    jsonElement: JsonObject,
    shadow: PsCSDProductShadow?): PsCSDProductShadow {

    // With no earlier shadow, fields absent from this section keep the constructor defaults, such
    // as connectionStatus "UNKNOWN".
    var updatedShadow = shadow ?: PsCSDProductShadow()

    if (jsonElement.has(FIELD_DOOR)) {
        jsonElement.getAsJsonObject(FIELD_DOOR)?.apply {

            // The mode string is read whenever door is present and handed to Gson as JSON text to
            // build a PsCSDDoorMode. errorState changes only when its key exists; otherwise the
            // earlier value stays.
            updatedShadow = updatedShadow.copy(
                mode = gson.fromJson(this[FIELD_MODE].asString, PsCSDDoorMode::class.java)
            )

            if (has(FIELD_ERROR_STATE)) {
                updatedShadow = updatedShadow.copy(
                    errorState = this[FIELD_ERROR_STATE].asString
                )
            }
        }
    }

    if (jsonElement.has(FIELD_PREFERENCES)) {
        jsonElement.getAsJsonObject(FIELD_PREFERENCES)?.let {
            updatedShadow = updatedShadow.copy(buttonsLocked = it[FIELD_BUTTONS_LOCKED].asBoolean)
        }
    }

    if (jsonElement.has(FIELD_CONNECTION_STATUS)) {
        // Uppercased with Locale.ROOT, matching productVariant below, which uses locale-independent
        // uppercase().
        updatedShadow = updatedShadow.copy(
            connectionStatus = jsonElement.get(FIELD_CONNECTION_STATUS).asString.uppercase(
                Locale.ROOT)
        )
    }

    // Only keys that are present overwrite, so an absent productVariant keeps whatever reported or
    // the top-level parse set.
    if (jsonElement.has(FIELD_PRODUCT_VARIANT)) {
        updatedShadow = updatedShadow.copy(
            productVariant = PsCSDProductVariantTypeConverter().toProductVariant(
                jsonElement.get(FIELD_PRODUCT_VARIANT).asString.uppercase()
            )
        )
    }

    // Deserialize systemStatus
    if (jsonElement.has("systemStatus")) {
        // systemStatus is replaced whole, not merged, so fields missing from this object do not
        // survive from the earlier shadow.
        updatedShadow = updatedShadow.copy(
            systemStatus = gson.fromJson(jsonElement.getAsJsonObject("systemStatus"), PsCSDSystemStatus::class.java)
        )
    }



    // Deserialize power
    if (jsonElement.has("power")) {
        var powerElement = jsonElement["power"].asJsonObject
        if (fromReported) {
            var power = gson.fromJson(powerElement, PsCSDDoorPower::class.java)
            // Reported power is merged into the existing power when there is one; with none, the
            // newly parsed value is used as is.
            updatedShadow = updatedShadow.copy(power = power?.let { newPower ->
                updatedShadow.power?.merge(
                    newPower
                ) ?: newPower
            })
        } else {
            // Desired state keeps the existing power and only overwrites finalAct
            updatedShadow = updatedShadow.copy(power = updatedShadow.power)
            // If no power exists yet, the ?. call leaves power null, so a desired finalAct alone
            // creates no power.
            if (powerElement.has(FIELD_FINAL_ACT)) {
                updatedShadow = updatedShadow.copy(
                    power = updatedShadow.power?.copy(finalAct = PsCSDFinalActTypeConverter().toFinalAct(powerElement[FIELD_FINAL_ACT].asString))
                )
            }
        }
    }

    return updatedShadow

}

internal fun deserialize(json: JsonObject): PsCSDProductShadow {

    // deserialize the top-level fields
    var shadow = gson.fromJson(json, PsCSDProductShadow::class.java)

    // Reported is applied before desired: with reported power and a desired finalAct, the result
    // keeps the reported power but takes finalAct from desired.
    if (json.has(FIELD_SHADOW_STATE)) {

        json.getAsJsonObject(FIELD_SHADOW_STATE)?.apply {

            if (has(FIELD_SHADOW_REPORTED)) {
                getAsJsonObject(FIELD_SHADOW_REPORTED)?.let {
                    shadow = deserializeShadow(true,it,shadow)
                }
            }

            if (has(FIELD_SHADOW_DESIRED)) {
                getAsJsonObject(FIELD_SHADOW_DESIRED)?.let {
                    shadow = deserializeShadow(false,it,shadow)
                }
            }

        }
    }

    return shadow
}


/**
 * Builds a new Gson on each call, with PsCSDProductShadowDeserializer registered for
 * PsCSDProductShadow.
 */
fun getProductShadowGson() : Gson = GsonBuilder()
    .registerTypeAdapter(
        PsCSDProductShadow::class.java,
        PsCSDProductShadowDeserializer()
    ).create()
