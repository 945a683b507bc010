/*
 * Holds one schedule event that Gson maps from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel writes the eleven fields in declaration order, and the
 * private Parcel constructor reads them back in that same order, so adding, removing or reordering
 * a field means changing both together. The wrapper response types in this package write an event
 * by calling its writeToParcel directly and read it back through CREATOR.
 */
package net.rensatix.platform.data.models.prirobex

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDScheduleEvent(

    @SerializedName("thingName")
    val thingName: String,

    @SerializedName("scheduleId")
    val scheduleId: String,

    @SerializedName("access")
    val access: PsCSDAccess,

    @SerializedName("isEnabled")
    val isEnabled: Boolean,

    @SerializedName("petIds")
    val petIds: List<String>?,

    @SerializedName("startTime")
    val startTime: String,

    @SerializedName("dayOfWeek")
    val dayOfWeek: String,

    @SerializedName("scheduleType")
    val scheduleType: PsCSDDoorMode = PsCSDDoorMode.SMART,

    @SerializedName("title")
    val title: String,

    @SerializedName("nextActionAt")
    val nextActionAt: Long,

    @SerializedName("prevActionAt")
    val prevActionAt: Long

) : Parcelable {
    /**
     * Each string read uses !!, so this expects the non-null values that writeToParcel produced;
     * petIds is the only field that can come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        PsCSDAccess.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<PsCSDDoorMode>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
        parcel.writeString(scheduleId)
        // access is stored by its constant name and rebuilt with PsCSDAccess.valueOf in the
        // constructor.
        parcel.writeString(access.name)
        parcel.writeInt(if (isEnabled) 1 else 0)
        // A null petIds is written as a length of -1, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(petIds)
        parcel.writeString(startTime)
        parcel.writeString(dayOfWeek)
        scheduleType.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeLong(nextActionAt)
        parcel.writeLong(prevActionAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsCSDScheduleEvent> {
        override fun createFromParcel(parcel: Parcel): PsCSDScheduleEvent {
            return PsCSDScheduleEvent(parcel)
        }

        override fun newArray(size: Int): Array<PsCSDScheduleEvent?> {
            return arrayOfNulls(size)
        }
    }
}
