/*
 * A Parcelable pair of a collar serial and a module ID, written and read as two strings in the
 * same order.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable

data class PsGpsbCollarAdditionalData(val collarSerial: String, var moduleId: String): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsGpsbCollarAdditionalData> = PsGpsbCollarAdditionalData.Creator()
    }

    class Creator : Parcelable.Creator<PsGpsbCollarAdditionalData> {
        /**
         * Both strings are read with !!, so a parcel holding a null at either position throws a
         * NullPointerException when read.
         */
        override fun createFromParcel(parcel: Parcel): PsGpsbCollarAdditionalData = PsGpsbCollarAdditionalData(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PsGpsbCollarAdditionalData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collarSerial)
        parcel.writeString(moduleId)
    }
}
