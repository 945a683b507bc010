/*
 * Models one door event record with a device name, an event code, raw JSON payload text and a
 * timestamp, and derives typed views from them on demand. Every payload-based getter goes through
 * payload, so each call parses strPayload again and returns null or an empty list when parsing
 * fails or the key is absent. Because strPayload is @Transient, Gson skips it when serializing or
 * deserializing this class.
 */
package net.rensatix.platform.data.models.prirobex

import app.logging.Forest
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.util3.parseDateOrNowWithDefaults
import com.google.gson.JsonParser
import java.util.Date

@Parcelize
data class PsCSDDoorActivity(
    @SerializedName("thingName")
    val thingName: String,

    @SerializedName("code")
    val code: String,

    @Transient
    val strPayload: String?,

    @SerializedName("timestamp")
    val timestamp: String
) : Parcelable {

    /**
     * The payload is reparsed on every access. Any exception, including from a null or non-object
     * payload, goes to Forest.broadcaster.debugThrowable and yields null.
     */
    val payload: JsonObject? get() {
        return try {
             JsonParser.parseString(strPayload).asJsonObject
        } catch (ex: Exception) {
            Forest.broadcaster.debugThrowable(ex)
            null
        }
    }

    /**
     * Searches PsCSDDoorActivityType in order for the entry whose value equals code, and returns
     * null when none matches.
     */
    val activityType: PsCSDDoorActivityType? get() {
        PsCSDDoorActivityType.values().forEach {
            if (it.value == code) return it
        }

        return null
    }

    /**
     * Only the parsing step is inside the try. The conversion here is not, so a petIds value that
     * isn't an array throws to the caller.
     */
    val petIds: List<String> get() {
        val petIds = ArrayList<String>()
        payload?.let {
            if (it.has("petIds")) {
                it["petIds"]?.let { ids ->
                    ids.asJsonArray.forEach { petId -> petIds.add(petId.asString) }
                }
            }
        }

        return petIds
    }

    val petId: String? get() {
        payload?.let {
            if (it.has("petId")) return it["petId"]?.asString
        }

        return null
    }

    val tagId: String? get() {
        payload?.let {
            if (it.has("rfId")) return it["rfId"]?.asString
        }

        return null
    }

    val scheduleId: String? get() {
        payload?.let {
            if (it.has("scheduleId")) return it["scheduleId"]?.asString
        }

        return null
    }

    val title: String? get() {
        payload?.let {
            if (it.has("title")) return it["title"]?.asString
        }

        return null
    }

    /**
     * PsCSDAccess.fromInt throws for any code other than 0 to 3, so an unknown access number
     * reaches the caller as an exception rather than as null.
     */
    val access: PsCSDAccess? get() {
        payload?.let {
            if (it.has("access")) {
                it["access"]?.let { access ->
                    return PsCSDAccess.fromInt(access.asInt)
                }
            }
        }

        return null
    }

    val batteryLevel: Int? get() {
        payload?.let {
            if (it.has("batteryLevel")) {
                it["batteryLevel"]?.let { battery ->
                    return battery.asInt
                }
            }
        }

        return null
    }

    /**
     * The pattern expects milliseconds and a literal trailing Z. The Z is matched as text and is
     * not read as a time zone.
     */
    val date: Date get() {
        return parseDateOrNowWithDefaults(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    }
}
