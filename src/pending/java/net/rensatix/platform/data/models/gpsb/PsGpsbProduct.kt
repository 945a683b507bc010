package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import serialization.SerializedName
import net.rensatix.platform.data.models.PsProductType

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
     * Only the exact string "-1" counts, so a null networkId gives false.
     */
    val hubIdUnassigned: Boolean
        get() = networkId == "-1"

    /**
     * Field order must match createFromParcel exactly. The nullable doubles and boundary get a 0/1
     * presence flag first, while preferences is non-null and written without one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thingName)
        // Enums are written by name and read back through valueOf, which throws on a name the
        // reading side does not know.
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
            override fun createFromParcel(parcel: Parcel): PsGpsbProduct {
                // The !! reads depend on writeToParcel having written thingName, productType,
                // updateStatus and connectionStatus from non-null values.
                return PsGpsbProduct(
                    parcel.readString()!!,
                    PsProductType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    PsGpsbUpdateStatus.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    PsGpsbProductPreferences.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else PsGpsbBoundary.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PsGpsbProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
