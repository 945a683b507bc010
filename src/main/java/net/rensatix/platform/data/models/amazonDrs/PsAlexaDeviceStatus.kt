/*
 * Describes one device's product type, pet type, names and inventory level, filled from JSON by
 * Gson and passed between Android components as a Parcelable. The parcel layout is the enum's
 * name, the pet type written inline, three strings, then one int. The parcel constructor and
 * writeToParcel must keep this order.
 */
package net.rensatix.platform.data.models.amazonDrs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsPetType

data class PsAlexaDeviceStatus(
    @SerializedName("productType") val productType: PsProductType,
    @SerializedName("petType") val petType: PsPetType,
    @SerializedName("friendlyName") val friendlyName: String,
    @SerializedName("inventoryLastUpdatedAt") val inventoryLastUpdatedAt: String?,
    @SerializedName("thingName") val thingName: String,
    @SerializedName("inventoryLevel") val inventoryLevel: Int
) : Parcelable {
    /**
     * PsProductType.valueOf throws if the written name matches no constant; inventoryLastUpdatedAt
     * is the only string here read without !!, so only it can come back null.
     */
    constructor(parcel: Parcel) : this(
        PsProductType.valueOf(parcel.readString()!!),
        PsPetType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(productType.name)
        // PsPetType writes into the same parcel, so its CREATOR must read back exactly what it
        // writes here, or the later fields shift.
        petType.writeToParcel(this, flags)
        writeString(friendlyName)
        writeString(inventoryLastUpdatedAt)
        writeString(thingName)
        writeInt(inventoryLevel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PsAlexaDeviceStatus> {
        override fun createFromParcel(parcel: Parcel): PsAlexaDeviceStatus {
            return PsAlexaDeviceStatus(parcel)
        }

        override fun newArray(size: Int): Array<PsAlexaDeviceStatus?> {
            return arrayOfNulls(size)
        }
    }
}
