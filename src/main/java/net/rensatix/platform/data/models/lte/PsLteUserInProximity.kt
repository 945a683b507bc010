/*
 * Holds a nearby user's id, first name and timestamp as nullable strings, and parcels them in that
 * order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteUserInProximity(
    val userId: String?,
    val firstName: String?,
    val timestamp: String?
) : Parcelable {
    /**
     * Uses no !! on readString, so a null written by writeToParcel comes back as null rather than
     * throwing. The Data class in the proximity response behaves differently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsLteUserInProximity> {
        override fun createFromParcel(parcel: Parcel): PsLteUserInProximity {
            return PsLteUserInProximity(parcel)
        }

        override fun newArray(size: Int): Array<PsLteUserInProximity?> {
            return arrayOfNulls(size)
        }
    }
}
