/*
 * Wraps a list of activity groups and parcels it as a count followed by each group. Writing and
 * reading each group is left to the group's own writeToParcel and CREATOR.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable

data class PsCSDDoorActivityGroupList(val activityList: List<PsCSDDoorActivityGroup>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PsCSDDoorActivityGroupList> {
        override fun createFromParcel(parcel: Parcel): PsCSDDoorActivityGroupList {
            return PsCSDDoorActivityGroupList(
                ArrayList<PsCSDDoorActivityGroup>().apply {
                    // Reads the count written first. For two groups the parcel holds 2 and then
                    // both groups' fields. An empty list writes 0 and reads back as an empty list.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(PsCSDDoorActivityGroup.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PsCSDDoorActivityGroupList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(activityList.size)
        activityList.forEach { it.writeToParcel(out, flags) }
    }
}
