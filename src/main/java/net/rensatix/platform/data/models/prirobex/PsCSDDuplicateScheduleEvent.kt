/*
 * Carries a list of pet ids and a day-of-week string, read by Gson from "pets" and "dayOfWeek",
 * and moves them through an Android Parcel by hand. writeToParcel and Creator.createFromParcel
 * must keep the same order: the string list first, then the day.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class PsCSDDuplicateScheduleEvent(
    @SerializedName("pets") val petIds: List<String>,
    @SerializedName("dayOfWeek") val dayOfWeek: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(petIds)
        parcel.writeString(dayOfWeek)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDDuplicateScheduleEvent> = Creator()
    }

    class Creator : Parcelable.Creator<PsCSDDuplicateScheduleEvent> {
        override fun createFromParcel(parcel: Parcel): PsCSDDuplicateScheduleEvent {
            // Both properties are non-null when written, so the !! reads only fail on a parcel
            // that writeToParcel did not produce.
            return PsCSDDuplicateScheduleEvent(
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PsCSDDuplicateScheduleEvent?> {
            return arrayOfNulls(size)
        }
    }
}
