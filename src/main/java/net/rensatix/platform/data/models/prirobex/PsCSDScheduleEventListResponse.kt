/*
 * Wraps the list of schedule events found under the JSON key "data". It parcels the list by
 * handing each element to PsCSDScheduleEvent's own writeToParcel and reading it back through
 * CREATOR.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDScheduleEventListResponse(
    @SerializedName("data")
    val scheduleEventList: List<PsCSDScheduleEvent>
) : Parcelable {
    // The list is parcelled as its size followed by each event's own fields
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { PsCSDScheduleEvent.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size has to come first because List(n) in the constructor reads exactly that many
        // events, in index order; an empty list writes 0 and reads back empty.
        parcel.writeInt(scheduleEventList.size)
        for (event in scheduleEventList) {
            event.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsCSDScheduleEventListResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDScheduleEventListResponse {
            return PsCSDScheduleEventListResponse(parcel)
        }

        override fun newArray(size: Int): Array<PsCSDScheduleEventListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
