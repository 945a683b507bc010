/*
 * Groups a list of activity records under a key, an ISO time string and an optional title, and
 * parcels the group as one unit. The list is flattened into the same parcel as a count followed by
 * each record's own fields, and createFromParcel rebuilds it by calling the record Creator that
 * many times. Because the items carry no marker of their own, the write and read order must stay
 * in step.
 */
package net.rensatix.platform.data.models.selretra

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class PsSelreTraActivityGroup(
        val key:String,
        val isoTime: String,
        val title: String?,
        val list: ArrayList<PsSelreTraActivity>): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(key)
                parcel.writeString(isoTime)
                // title may be null, since writeString accepts null and readString returns it; key
                // and isoTime are read back as non-null.
                parcel.writeString(title)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags)}
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PsSelreTraActivityGroup> = Creator()
        }

        class Creator : Parcelable.Creator<PsSelreTraActivityGroup> {
                override fun createFromParcel(parcel: Parcel): PsSelreTraActivityGroup {
                        val key = parcel.readString()!!
                        val isoTime = parcel.readString()!!
                        val title = parcel.readString()
                        // The list is written as a count followed by the bare items
                        val size = parcel.readInt()
                        val list = ArrayList<PsSelreTraActivity>(size)
                        for (i in 0 until size) {
                                list.add(PsSelreTraActivity.CREATOR.createFromParcel(parcel))
                        }
                        return PsSelreTraActivityGroup(key, isoTime, title, list)
                }

                override fun newArray(size: Int): Array<PsSelreTraActivityGroup?> {
                        return arrayOfNulls(size)
                }
        }
}
