/*
 * Pairs a door name with an optional door mode and parcels it by hand. writeToParcel writes the
 * name, then either a 1 flag followed by the mode's own parcel data, or a 0 flag with nothing
 * after it. createFromParcel reads in the same order and reads a mode only when the flag is
 * nonzero. Both sides must therefore change together.
 */
package net.rensatix.platform.data.models.prirobex

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the door mode for a specific thing
 *
 * @property thingName Name identifying the door
 * @property mode Door mode being applied
 *
 */
data class PsCSDStandardOverride(
    val thingName: String,
    val mode: PsCSDDoorMode?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsCSDStandardOverride> {
            override fun createFromParcel(parcel: Parcel) = PsCSDStandardOverride(
                thingName = parcel.readString() as String,
                mode = if (parcel.readInt() == 0) null else parcelableCreator<PsCSDDoorMode>().createFromParcel(parcel)
            )

            override fun newArray(p0: Int) = arrayOfNulls<PsCSDStandardOverride>(p0)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(thingName)
            mode?.let {
                writeInt(1)
                mode.writeToParcel(this, p1)
            } ?: writeInt(0)
        }
    }
}
