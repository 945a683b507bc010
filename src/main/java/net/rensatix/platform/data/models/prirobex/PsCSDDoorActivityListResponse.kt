/*
 * Carries the parsed "data" list of door activities and parcels it as an item count followed by
 * each activity. Activities are read back with the activity class's own creator.
 */
package net.rensatix.platform.data.models.prirobex

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class PsCSDDoorActivityListResponse(
    @SerializedName("data")
    val data: List<PsCSDDoorActivity>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PsCSDDoorActivityListResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDDoorActivityListResponse {
            return PsCSDDoorActivityListResponse(
                ArrayList<PsCSDDoorActivity>().apply {
                    // The count must be read before the items, matching writeToParcel. A count of
                    // 0 yields an empty list.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<PsCSDDoorActivity>().createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PsCSDDoorActivityListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        data.forEach { it.writeToParcel(out, flags) }
    }
}
