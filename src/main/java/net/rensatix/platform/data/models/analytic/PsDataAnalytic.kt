/*
 * Represents one analytics event, made up of an id, name, type, timestamp and Bundle payload, and
 * can be passed through a Parcel. writeToParcel writes these five values in order, and CREATOR
 * reads them back in the same order. The type travels as its enum constant name, and the Date
 * travels as a Serializable.
 */
package net.rensatix.platform.data.models.analytic

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PsDataAnalytic constructor(
    val id: Long = 0,
    val name: String,
    val type: PsDataAnalyticType,
    val timestamp: Date,
    val data: Bundle
) : Parcelable {

    /**
     * The defaults form the Java callers use (AnalyticsRecorder.record): bit 0 of [mask] set gives
     * [id] its default 0; [marker] is unused.
     */
    constructor(id: Long, name: String, type: PsDataAnalyticType, timestamp: Date, data: Bundle, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) 0L else id, name, type, timestamp, data)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // The type is stored by name. createFromParcel restores it with valueOf, which throws if
        // the name matches no constant.
        parcel.writeString(type.name)
        // The timestamp is written as a Serializable and cast back to Date when read.
        parcel.writeSerializable(timestamp)
        parcel.writeBundle(data)
    }

    companion object {
        /**
         * These are key strings exposed on the companion object; nothing in this class reads them.
         */
        const val FIELD_DATA_REASON = "reason"
        const val FIELD_DATA_METHOD = "method"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PsDataAnalytic> {
            override fun createFromParcel(parcel: Parcel): PsDataAnalytic {
                return PsDataAnalytic(
                    parcel.readLong(),
                    parcel.readString()!!,
                    PsDataAnalyticType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as Date,
                    parcel.readBundle(PsDataAnalytic::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<PsDataAnalytic?> = arrayOfNulls(size)
        }
    }

}
