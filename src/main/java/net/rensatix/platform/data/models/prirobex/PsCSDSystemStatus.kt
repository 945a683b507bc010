package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *
 * System status for a specific door
 *
 * @property firmware Firmware value for the door
 * @property rssi Received signal strength indicator
 *
 */
data class PsCSDSystemStatus(

    @SerializedName("firmware")
    val firmware: String,

    @SerializedName("rssi")
    val rssi: Int

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsCSDSystemStatus> {
            override fun createFromParcel(parcel: Parcel): PsCSDSystemStatus {
                // Must read in the order writeToParcel writes: firmware first, then rssi. The cast
                // fails if the parcel holds a null string.
                return PsCSDSystemStatus(parcel.readString() as String, parcel.readInt())
            }

            override fun newArray(p0: Int): Array<PsCSDSystemStatus?> = arrayOfNulls(p0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Keep this order in step with createFromParcel.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(firmware)
        p0.writeInt(rssi)
    }
}
