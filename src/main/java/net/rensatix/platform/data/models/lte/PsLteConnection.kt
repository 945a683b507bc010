/*
 * Holds a license flag, an activation status string and a connection strength, and writes them to
 * a Parcel in that order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteConnection(
    val hasLicense: Boolean,
    val activationStatus: String,
    val connectionStrength: Int,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (hasLicense) 1 else 0)
        out.writeString(activationStatus)
        out.writeInt(connectionStrength)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsLteConnection> {
        override fun createFromParcel(parcel: Parcel): PsLteConnection {
            // Arguments are read in write order, and readString()!! throws if the status was null.
            return PsLteConnection(parcel.readInt() != 0, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PsLteConnection?> {
            return arrayOfNulls(size)
        }
    }
}
