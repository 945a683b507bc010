/*
 * Holds a suggested place's id, title and subtitle, and lets Android pass it between components as
 * a Parcel.
 */
package net.rensatix.platform.data.models

import android.os.Parcel
import android.os.Parcelable

data class PsSuggestedPlace(
    val id: String,
    val title: String,
    val subtitle: String
) : Parcelable {

    /**
     * Write order must match the reads in createFromParcel, because a Parcel stores values by
     * position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsSuggestedPlace> {
        override fun createFromParcel(parcel: Parcel): PsSuggestedPlace {
            // A null string in the parcel makes the !! throw, so all three fields must have been
            // written non-null.
            return PsSuggestedPlace(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PsSuggestedPlace?> {
            return arrayOfNulls(size)
        }
    }
}
