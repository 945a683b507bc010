/*
 * Pairs a MAC address string with a PsWelraLix value and writes them to a Parcel as one unit.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteCollarUpdateData(
    val macAddress: String,
    val fence: PsWelraLix,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(macAddress)
        // The fence goes after the address, so the reader must take the string first and then let
        // PsWelraLix.CREATOR read the rest.
        fence.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsLteCollarUpdateData> {
        override fun createFromParcel(parcel: Parcel): PsLteCollarUpdateData {
            // The !! throws NullPointerException if the Parcel holds a null string in this
            // position.
            return PsLteCollarUpdateData(
                parcel.readString()!!,
                PsWelraLix.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<PsLteCollarUpdateData?> {
            return arrayOfNulls(size)
        }
    }
}
