/*
 * Wraps a single schedule event under the JSON key "data", even though the field is named
 * scheduleEventList. It parcels only that event's fields, with no header in front of them.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDScheduleEventResponse(
    @SerializedName("data")
    val scheduleEventList: PsCSDScheduleEvent
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        PsCSDScheduleEvent.CREATOR.createFromParcel(parcel)
    )

    /**
     * No presence flag is written, so the wrapped event must be non-null; reading goes straight to
     * PsCSDScheduleEvent.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        scheduleEventList.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsCSDScheduleEventResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDScheduleEventResponse {
            return PsCSDScheduleEventResponse(parcel)
        }

        override fun newArray(size: Int): Array<PsCSDScheduleEventResponse?> {
            return arrayOfNulls(size)
        }
    }
}
