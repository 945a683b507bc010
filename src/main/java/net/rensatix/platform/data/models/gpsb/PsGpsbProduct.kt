/*
 * Models a GPS basic product from the backend, built from JSON by deserializeProduct and carried
 * between Android components as a Parcelable. deserializeProduct lets Gson fill the fields, then
 * patches updateStatus, rssi and the boundary through copy calls, each building on the last. The
 * parcel writes fields in declaration order with an int 0/1 flag before each nullable non-string
 * value, and CREATOR must read them back in that order. Top-level helpers derive online state and
 * display names.
 */
package net.rensatix.platform.data.models.gpsb

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.rensatix.platform.data.models.PsProductType
import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType

data class PsGpsbProduct(
    val thingName: String,
    val productType: PsProductType = PsProductType.GPSBASIC,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val updateStatus: PsGpsbUpdateStatus = PsGpsbUpdateStatus.DEFAULT_UPDATE_STATUS,
    @SerializedName("rssi")
    val rssi: Int = 0,
    val connectionStatus: String = "UNKNOWN",
    val firmwareVersion: String? = null,
    val preferences: PsGpsbProductPreferences,
    @SerializedName("boundary")
    val boundary: PsGpsbBoundary?,
    val networkId: String?
) : Parcelable {

    // Drops the "gpsbasic_" prefix and any "v", then keeps the last "-" part of each "_" segment
    val friendlyFirmwareVersion: String?
        get() = firmwareVersion
            ?.split("gpsbasic_")
            ?.lastOrNull()
            ?.replace("v", "")
            ?.split("_")
            ?.joinToString(separator = "_") { it.split("-").last() }

    /**
     * True only for the exact string "-1"; a null networkId gives false.
     */
    val hubIdUnassigned: Boolean
        get() = networkId == "-1"

    /**
     * Preferences are written inline with no flag because they are non-null, while the boundary
     * gets one; strings carry their own null handling, so firmwareVersion and networkId need no
     * flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thingName)
        out.writeString(productType.name)
        if (latitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(latitude)
        }
        if (longitude == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(longitude)
        }
        out.writeString(updateStatus.name)
        out.writeInt(rssi)
        out.writeString(connectionStatus)
        out.writeString(firmwareVersion)
        preferences.writeToParcel(out, flags)
        if (boundary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            boundary.writeToParcel(out, flags)
        }
        out.writeString(networkId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val FIELD_THING_NAME = "thingName"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PsGpsbProduct> {
            // Arguments are positional and read in write order; valueOf throws for a name no enum
            // entry has, and the !! reads assume those strings were written non-null.
            override fun createFromParcel(parcel: Parcel): PsGpsbProduct {
                return PsGpsbProduct(
                    parcel.readString()!!,
                    PsProductType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    PsGpsbUpdateStatus.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcelableCreator<PsGpsbProductPreferences>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<PsGpsbBoundary>().createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PsGpsbProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}

private const val DEFAULT_RSSI_VALUE = 0

private const val FIELD_DATA = "data"
private const val FIELD_BOUNDARY = "boundary"
private const val FIELD_RSSI = "rssi"
private const val FIELD_UPDATE_STATUS = "updateStatus"

/**
 * Gson fills the fields first, then absent or JSON-null values are replaced: updateStatus becomes
 * UNKNOWN (first: copy checks it is not null) and rssi becomes 0.
 */
@JvmName("deserialize")
internal fun deserializeProduct(json: JsonObject): PsGpsbProduct {
    // Without a no-argument constructor, Gson skips the Kotlin constructor, so declared defaults
    // are not applied and an absent field can leave a non-null property null; the steps below
    // repair that.
    val product = GsonBuilder().create().fromJson(json, PsGpsbProduct::class.java)

    // Missing or null values fall back to defaults
    var updatedProduct = product.takeIf { json.has(FIELD_UPDATE_STATUS) }?.let {
        // Keeps Gson's value only when the key exists and is not JSON null; otherwise the chain
        // yields null and the elvis copies in UNKNOWN.
        it.takeUnless { json.get(FIELD_UPDATE_STATUS) is JsonNull }
    } ?: product.copy(updateStatus = PsGpsbUpdateStatus.UNKNOWN)

    updatedProduct = updatedProduct.takeIf { json.has(FIELD_RSSI) }?.let {
        // Same pattern for rssi: absent or null gives 0.
        it.takeUnless { json.get(FIELD_RSSI) is JsonNull }
    } ?: updatedProduct.copy(rssi = DEFAULT_RSSI_VALUE)

    // Both branches stamp the boundary with the product's thingName; a null boundary stays null
    // because ?. skips the copy.
    updatedProduct = if (json.has(FIELD_BOUNDARY) && json.get(FIELD_BOUNDARY).isJsonObject &&
        json.get(FIELD_BOUNDARY).asJsonObject.has("mapTypeId")) {
        val mapTypeId = json.get(FIELD_BOUNDARY).asJsonObject.get("mapTypeId").asString
        // The id is lowercased and compared with each entry's value, so a mixed-case id matches an
        // entry whose value is its lowercase form; no match gives SATELLITE, while a boundary
        // without mapTypeId gets ROADMAP below.
        val mapType = PsBoundaryMapType.entries
            .find { it.value == mapTypeId?.lowercase() }
            ?: PsBoundaryMapType.SATELLITE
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
 * The comparison ignores case, so "online" and "Online" both count; any other status, including
 * the UNKNOWN default, is offline.
 */
fun PsGpsbProduct.isOnline(): Boolean = connectionStatus.uppercase() == "ONLINE"

// Resource id of the default fence name string
fun defaultGpsbFenceName(context: Context) = context.getString(2131953752)

/**
 * Only a null name falls back to the default fence name string; any non-null name is returned
 * unchanged.
 */
fun defaultGpsbFriendlyName(
    name: String?,
    context: Context
) = name ?: defaultGpsbFenceName(context)

/**
 * Uses the name stored in preferences, with the same null fallback.
 */
fun PsGpsbProduct.friendlyName(context: Context) = defaultGpsbFriendlyName(
    preferences.friendlyName,
    context
)
