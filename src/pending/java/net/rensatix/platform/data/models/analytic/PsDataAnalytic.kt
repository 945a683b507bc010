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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the argument order read in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // The type is stored by constant name, so renaming or removing a PsDataAnalyticType
        // constant makes valueOf throw on a parcel written before the change.
        parcel.writeString(type.name)
        parcel.writeSerializable(timestamp)
        parcel.writeBundle(data)
    }

    companion object {
        const val FIELD_DATA_REASON = "reason"
        const val FIELD_DATA_METHOD = "method"

        @JvmField
        val CREATOR = object : Parcelable.Creator<PsDataAnalytic> {
            override fun createFromParcel(parcel: Parcel): PsDataAnalytic {
                // The class loader passed to readBundle is used to unparcel custom Parcelable
                // values held in the bundle.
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
