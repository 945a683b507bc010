/*
 * Describes a collar's connection state as five status strings and offers two checks on them. All
 * five are written to the Parcel as strings in declaration order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteConnectedCollar(
    val thingName: String,
    val bleMacAddress: String,
    val bleStatus: String,
    val chargingStatus: String,
    val otaStatus: String,
) : Parcelable {

    /**
     * Returns true only when all five fields are exactly "UNKNOWN". A single known value, such as
     * an otaStatus of "UP_TO_DATE", makes it false.
     */
    fun isUnknown(): Boolean {
        return (
            thingName == UNKNOWN &&
                bleMacAddress == UNKNOWN &&
                bleStatus == UNKNOWN &&
                chargingStatus == UNKNOWN &&
                otaStatus == UNKNOWN
            )
    }

    /**
     * The match is exact and case-sensitive, so "UNKNOWN" or any other status returns false.
     */
    fun isUpToDate(): Boolean {
        return otaStatus == "UP_TO_DATE"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thingName)
        out.writeString(bleMacAddress)
        out.writeString(bleStatus)
        out.writeString(chargingStatus)
        out.writeString(otaStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsLteConnectedCollar> {
        override fun createFromParcel(parcel: Parcel): PsLteConnectedCollar {
            // Each !! throws NullPointerException if a null string is read, so all five fields
            // must be non-null when they are written.
            return PsLteConnectedCollar(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        private const val UNKNOWN = "UNKNOWN"

        override fun newArray(size: Int): Array<PsLteConnectedCollar?> {
            return arrayOfNulls(size)
        }
    }
}
