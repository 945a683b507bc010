/*
 * Holds three Long timestamp values and passes them through a Parcel, writing and reading them in
 * declaration order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteShadowTimestamp(
    val fromCollarDynamic: Long,
    val fromCollarStatic: Long,
    val toCollar: Long
) : Parcelable {
    /**
     * Reads fromCollarDynamic, fromCollarStatic, then toCollar. All three are Long, so a mismatch
     * with writeToParcel's order would swap values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fromCollarDynamic)
        parcel.writeLong(fromCollarStatic)
        parcel.writeLong(toCollar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsLteShadowTimestamp> {
        override fun createFromParcel(parcel: Parcel): PsLteShadowTimestamp {
            return PsLteShadowTimestamp(parcel)
        }

        override fun newArray(size: Int): Array<PsLteShadowTimestamp?> {
            return arrayOfNulls(size)
        }
    }
}
