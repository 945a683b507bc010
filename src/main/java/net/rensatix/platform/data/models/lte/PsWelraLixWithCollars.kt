/*
 * Parcels a fence together with its collars. The fence's own fields come first, then the collar
 * count, then each collar in list order, and CREATOR reads them back in that sequence.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsWelraLixWithCollars(
    val fence: PsWelraLix,
    val collars: List<PsLteCollar>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            fence.writeToParcel(this, flags)
            writeInt(collars.size)
            collars.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsWelraLixWithCollars> {
            override fun createFromParcel(parcel: Parcel): PsWelraLixWithCollars {
                return PsWelraLixWithCollars(
                    fence = PsWelraLix.CREATOR.createFromParcel(parcel),
                    collars = mutableListOf<PsLteCollar>().apply {
                        // The count sits right after the fence, so it is read correctly only if
                        // the fence reader consumed exactly what the fence writer produced. A
                        // count of 0 gives an empty list.
                        repeat(parcel.readInt()) { add(PsLteCollar.CREATOR.createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int): Array<PsWelraLixWithCollars?> {
                return arrayOfNulls(size)
            }
        }
    }
}
