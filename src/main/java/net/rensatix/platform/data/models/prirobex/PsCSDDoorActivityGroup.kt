/*
 * Groups door activities under a key, a time string, an optional title and an optional product
 * name, and writes the group to and reads it from an Android Parcel. The read and write sides must
 * keep the same field order.
 */
package net.rensatix.platform.data.models.prirobex

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PsCSDDoorActivityGroup(
    val key: String,
    val isoTime: String,
    val title: String?,
    val list: ArrayList<PsCSDDoorActivity>,
    val productName: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PsCSDDoorActivityGroup> {
        override fun createFromParcel(parcel: Parcel): PsCSDDoorActivityGroup {
            // Fields are read back in the order writeToParcel wrote them. key and isoTime are
            // asserted non-null, so a parcel holding null at either position throws.
            return PsCSDDoorActivityGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                ArrayList<PsCSDDoorActivity>().apply {
                    // The item count comes before the items. A count of 0 gives an empty list, and
                    // productName is read only after every item has been consumed.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<PsCSDDoorActivity>().createFromParcel(parcel))
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PsCSDDoorActivityGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(isoTime)
        out.writeString(title)
        // This count tells createFromParcel how many activities to read before it reaches
        // productName.
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
        out.writeString(productName)
    }
}
