/*
 * Turns a collar JSON object into a PsLteCollar with Gson, then patches the sections the JSON
 * leaves out, sends as null or sends empty. It also gives extension helpers that build display
 * names, last-seen text and firmware checks from a parsed collar. deserialize applies its fixes
 * one after another, each copying the previous result, so later steps see earlier changes. The
 * name helpers fall back from the pet's profile name to the collar's friendly name, then to
 * lastFourChars of thingName or a string resource. The last-seen helpers fill a string resource
 * chosen by lastSeen with a fence name and a whole time count.
 */
@file:JvmName("PsLteCollarKt")

package net.rensatix.platform.data.models.lte

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.ota.PsVersionStatus
import app.util3.extractModelCode
import app.util3.lastFourChars
const val PREFIX_BATTERY = "battery_"
private const val FIELD_LTE_CONNECTION_PREFIX = "lteConnection_"
private const val FIELD_FENCE_PREFIX = "fence_"
private const val FIELD_PREFERENCES = "preferences"
private const val FIELD_PREFERENCES_PREFIX = "preferences_"
private const val FIELD_FENCE = "fence"
private const val FIELD_LTE_CONNECTION = "lte"
private const val FIELD_RESPONSE_LOST_DOG_MODE_STATE = "ldm"
private const val FIELD_USER_IN_PROXIMITY_PREFIX = "userProximity_"
private const val FIELD_SHADOW_TIMESTAMP_PREFIX = "shadowTimestamp_"
private const val FIELD_FIRMWARE_PREFIX = "firmware_"
private const val FIELD_DATA = "data"
private const val FIRMWARE_VERSION_1_0_6 = "1.0.6"

internal val DEFAULT_PRODUCT_TYPE = PsProductType.GPSLTE_COLLAR

private const val BATTERY_COLLAR_INVALID_VALUE = 0xFF
private const val BATTERY_COLLAR_STRONG_MIN = 51
private const val BATTERY_COLLAR_STRONG_MAX = 100
private const val BATTERY_COLLAR_GOOD_MIN = 25
private const val BATTERY_COLLAR_GOOD_MAX = 50
private const val BATTERY_COLLAR_FAIR_MIN = 11
private const val BATTERY_COLLAR_FAIR_MAX = 24
private const val BATTERY_COLLAR_POOR_MIN = 0
private const val BATTERY_COLLAR_POOR_MAX = 10

/**
 * The four ranges cover 0 to 100 with no gaps or overlap: poor 0–10, fair 11–24, good 25–50 and
 * strong 51–100.
 */
internal val BATTERY_COLLAR_RANGE_STRONG =
    BATTERY_COLLAR_STRONG_MIN..BATTERY_COLLAR_STRONG_MAX
internal val BATTERY_COLLAR_RANGE_GOOD =
    BATTERY_COLLAR_GOOD_MIN..BATTERY_COLLAR_GOOD_MAX
internal val BATTERY_COLLAR_RANGE_FAIR =
    BATTERY_COLLAR_FAIR_MIN..BATTERY_COLLAR_FAIR_MAX
internal val BATTERY_COLLAR_RANGE_POOR =
    BATTERY_COLLAR_POOR_MIN..BATTERY_COLLAR_POOR_MAX

// Parses a collar and fills in defaults for sections that are missing or empty in the JSON.
internal fun deserialize(json: JsonObject): PsLteCollar {
    // A new Gson is built on each call, with custom adapters for the lost-dog-mode state and the
    // location source.
    val gson = GsonBuilder()
        .registerTypeAdapter(PsLteLostDogModeState::class.java, PsLteLostDogModeStateDeserializer())
        .registerTypeAdapter(PsLteLocationSource::class.java, PsLteLocationSourceAdapter())
        .create()

    var collar = gson.fromJson(json, PsLteCollar::class.java)

    // The default applies only when the key is absent; a key that is present with null keeps
    // whatever Gson produced.
    if (!json.has("productType")) {
        collar = collar.copy(productType = DEFAULT_PRODUCT_TYPE)
    }

    // A fence counts only if the key exists, is not JSON null and is a non-empty object, so
    // "fence": {} is treated like a missing fence.
    val isValidFence = json.has("fence") &&
        !json.get("fence").isJsonNull &&
        json.get("fence").asJsonObject.size() != 0

    collar = if (isValidFence) {
        // A map type found in the raw fence JSON overrides the parsed fence's mapType; if the
        // parsed fence is null, the safe call leaves it null.
        val mapType = json.get("fence").asJsonObject.getMapTypeIfExists()
        if (mapType != null) {
            collar.copy(
                fence = collar.fence?.copy(
                    mapType = mapType
                )
            )
        } else {
            collar
        }
    } else {
        // A missing or empty fence is cleared to null rather than left as an object full of
        // default fields.
        collar.copy(
            fence = null
        )
    }

    val isValidLte = json.has("lte") &&
        !json.get("lte").isJsonNull &&
        json.get("lte").asJsonObject.size() != 0

    collar = if (isValidLte) {
        collar
    } else {
        // A missing or empty lte section becomes a disconnected placeholder instead of null.
        collar.copy(
            lteConnection = PsLteConnection(false, "UNKNOWN", 0)
        )
    }

    // A location of exactly 0,0 is treated as no location.
    val isValidCurrentLocation =
        !(collar.currentLocation?.lat == 0.0 && collar.currentLocation?.lng == 0.0)
    // Both checks must pass. Parsed coordinates of 0,0 clear the location even when the field is
    // present. A null parsed location passes the first check, because null == 0.0 is false, but
    // then fails this field check.
    val isValidCurrentLocationField = json.has("currentLocation") &&
        !json.get("currentLocation").isJsonNull &&
        json.get("currentLocation").asJsonObject.size() != 0

    collar = if (isValidCurrentLocation && isValidCurrentLocationField) {
        collar
    } else {
        collar.copy(
            currentLocation = null
        )
    }

    // The stim levels are forced to 0 only when a preferences object was sent without them; if
    // collar.preferences is null, the safe call keeps it null.
    if (json.has("preferences") && !json.get("preferences").isJsonNull) {
        val preferences = json.getAsJsonObject("preferences")

        if (!preferences.has("stimLevelMain")) {
            collar = collar.copy(
                preferences = collar.preferences?.copy(
                    stimLevelMain = 0
                )
            )
        }

        if (!preferences.has("stimLevelZones")) {
            collar = collar.copy(
                preferences = collar.preferences?.copy(
                    stimLevelZones = 0
                )
            )
        }
    }

    return collar
}

/**
 * Only null falls back to the default resource name; an empty or blank string is returned as it
 * is.
 */
fun lteCollarFriendlyNameOrDefaultName(friendlyName: String?, context: Context): String {
    return friendlyName ?: defaultGpsLteCollarName(context)
}

/**
 * A blank pet name is still returned here, unlike in getPetNameOrDefaultName.
 */
fun PsLteCollar.collarNameFormatted(): String {
    val userGivenName = pet?.profile?.name

    if (userGivenName != null) {
        return userGivenName
    }

    val collarGivenName = preferences?.friendlyName

    if (collarGivenName != null) {
        return collarGivenName
    }

    return lastFourChars(thingName)
}

/**
 * The same fallback order as the overload above, except that the pet name is wrapped in a format
 * resource.
 */
fun PsLteCollar.collarNameFormatted(context: Context): String {
    val withNickname = pet?.profile?.name

    if(withNickname != null) {
        return context.getString(R.string.byr_format_with_nickname, withNickname)
    }

    val collarName = preferences?.friendlyName

    if(collarName != null) {
            return collarName
        }

    return lastFourChars(thingName)
}

/**
 * A blank pet name counts as absent. The result is null when there is neither a pet name nor a
 * friendly name. A non-null friendly name comes back unchanged, so the default resource name is
 * never reached from here.
 */
fun PsLteCollar.getPetNameOrDefaultName(context: Context): String? {
    var petName = pet?.profile?.name
    if (petName.isNullOrBlank()) {
        petName = null
    }
    if (petName == null) {
        return preferences?.friendlyName?.let {
            lteCollarFriendlyNameOrDefaultName(
                friendlyName = it,
                context = context
            )
        }
    } else {
        return petName
    }
}

/**
 * For an Unknown lastSeen, only the fence name is returned. Otherwise the time is clamped to at
 * least 1, so an elapsed 0 reads as 1. A null text resource yields "".
 */
fun PsLteCollar.getFenceNameAndLastSeen(context: Context, fenceName: String): String {
    return when (val response = lastSeen) {
        is PsLteCollarElapsedTime.Unknown -> {
            fenceName
        }

        else -> {
            response.inFenceTextRes?.let {
                context.getString(
                    it,
                    fenceName,
                    response.timeDiffAsWhole?.let { value -> if (value < 1) 1 else value }
                )

            }
        }
    } ?: ""
}

/**
 * An Unknown lastSeen or a missing resource yields ""; the time is clamped to at least 1, as in
 * getFenceNameAndLastSeen.
 */
fun PsLteCollar.getLastSeenNoFence(context: Context): String {
    return when (val response = lastSeen) {
        is PsLteCollarElapsedTime.Unknown -> {
            ""
        }

        else -> {
            response.noFenceTextRes?.let {
                context.getString(
                    it,
                    response.timeDiffAsWhole?.let { value -> if (value < 1) 1 else value }
                )
            }
        }
    } ?: ""
}

/**
 * The "left fence" title takes the place of the fence name in inFenceTextRes. Here the time is
 * passed unclamped.
 */
fun PsLteCollar.getLastSeenLeftFence(context: Context, fenceName: String): String {
    return when (val response = lastSeen) {
        is PsLteCollarElapsedTime.Unknown -> {
            context.getString(R.string.left_fence_title, fenceName)
        }

        else -> {
            response.inFenceTextRes?.let {
                context.getString(
                    it,
                    context.getString(R.string.left_fence_title, fenceName),
                    response.timeDiffAsWhole
                )
            }
        }
    } ?: ""
}

fun PsLteCollar.hasEscaped() = currentLocation?.escaped == true

fun PsLteCollar.shouldEnableLostDogModeFeature() =
    lostDogModeState != PsLteLostDogModeState.UNSUPPORTED

/**
 * Returns true when the version is at least 1.0.6. For example, "1.0.10" matches 1 and 0, then 10
 * > 6 gives true; "1.0.5" and "1.0" (where the missing part counts as 0) give false. A part that
 * is not numeric makes toInt throw.
 */
fun PsLteFirmwareData.shouldShowCollar2PairingInstructions(): Boolean {
    val firmwareVersion = extractModelCode(version)
    if (firmwareVersion.isBlank() || FIRMWARE_VERSION_1_0_6.isBlank()) return false

    val currentParts = firmwareVersion.split(".").map { it.toInt() }
    val requiredParts = FIRMWARE_VERSION_1_0_6.split(".").map { it.toInt() }

    // Compare part by part; missing parts count as 0.
    for (i in 0 until maxOf(currentParts.size, requiredParts.size)) {
        val currentPart = currentParts.getOrElse(i) { 0 }
        val requiredPart = requiredParts.getOrElse(i) { 0 }
        // The first larger part settles the result, so "1.1.0" is true even though its last part
        // is below 6.
        if (currentPart > requiredPart) break
        if (currentPart < requiredPart) return false
    }
    return true
}

/**
 * An UPDATING status alone is not enough; it also needs a percentage or an estimated time
 * remaining.
 */
fun PsLteFirmwareData.isUpdating() =
    status == PsVersionStatus.UPDATING.value && (percentage != null || estimatedTimeRemaining != null)

fun PsLteFirmwareData.isFailed() = status == PsVersionStatus.FAILED.value

fun defaultGpsLteCollarName(context: Context) =
    context.getString(R.string.byr_add_collar_lte_name_hint)
