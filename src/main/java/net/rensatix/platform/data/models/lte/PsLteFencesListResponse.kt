/*
 * Moves a list of fences through an Android Parcel. writeToParcel writes the list size, then each
 * fence in list order, and CREATOR reads them back in that same order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteFencesListResponse(
    val data: List<PsWelraLix>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(data.size)
            data.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsLteFencesListResponse> {
            override fun createFromParcel(parcel: Parcel): PsLteFencesListResponse {
                return PsLteFencesListResponse(
                    data = mutableListOf<PsWelraLix>().apply {
                        // The size is read first because the writer put it before the fences. Each
                        // createFromParcel call consumes exactly one fence, and a size of 0 gives
                        // an empty list.
                        repeat(parcel.readInt()) { add(PsWelraLix.CREATOR.createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int): Array<PsLteFencesListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
