/*
 * Holds one schedule entry (id, time, amount and an optional thingName) and makes it Parcelable:
 * writeToParcel flattens it, and the static CREATOR rebuilds it.
 */
package net.rensatix.platform.data.models.selretra

import android.os.Parcel
import android.os.Parcelable

data class PsSelreTraSchedule(
    val id: Int = 0,
    val time: String = "",
    val amount: Int = 0,
    var thingName: String? = "",
): Parcelable {

    /**
     * The write order must match the read order in createFromParcel: id, time, amount, then
     * thingName.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(id)
            writeString(time)
            writeInt(amount)
            writeString(thingName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PsSelreTraSchedule> {
        override fun createFromParcel(parcel: Parcel): PsSelreTraSchedule {
            // writeToParcel always writes time from a non-null String, so the !! holds for parcels
            // written there, while thingName may come back null.
            return PsSelreTraSchedule(parcel.readInt(), parcel.readString()!!, parcel.readInt(), thingName = parcel.readString())
        }

        override fun newArray(size: Int): Array<PsSelreTraSchedule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsSelreTraSchedule> = Creator()
    }
}
