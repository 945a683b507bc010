/*
 * Holds one device's details and flattens them into an Android Parcel so the object can be passed
 * between components. writeToParcel writes the eight fields in a fixed order and Creator reads
 * them back in that same order, so a change to either side must be mirrored in the other.
 */
package net.rensatix.platform.data.models.belnelix

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for a BelneLix device.
 */
data class PsModelBelneLix(
        val deviceName: String,
        val deviceMacAddress: String,
        val deviceSelected: Boolean,
        val devicePetCount: Int,
        val deviceCount: Int,
        val deviceFriendlyName:String,
        val thingName: String?,
        val fwVersion: String?
) : Parcelable{

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                        writeString(deviceName)
                        writeString(deviceMacAddress)
                        // The flag travels as an Int: true is written as 1, false as 0, and the
                        // reader treats any non-zero value as true.
                        writeInt(if (deviceSelected) 1 else 0)
                        writeInt(devicePetCount)
                        writeInt(deviceCount)
                        writeString(deviceFriendlyName)
                        // thingName and fwVersion are nullable; writeString accepts null and
                        // readString returns it as null on the reading side.
                        writeString(thingName)
                        writeString(fwVersion)
                }
        }

        class Creator : Parcelable.Creator<PsModelBelneLix> {
                override fun createFromParcel(parcel: Parcel): PsModelBelneLix {
                        // The three non-null strings are read with !!, so a parcel holding null in
                        // any of those positions throws NullPointerException here.
                        return PsModelBelneLix(
                                deviceName = parcel.readString()!!,
                                deviceMacAddress = parcel.readString()!!,
                                deviceSelected = parcel.readInt() != 0,
                                devicePetCount = parcel.readInt(),
                                deviceCount = parcel.readInt(),
                                deviceFriendlyName = parcel.readString()!!,
                                thingName =  parcel.readString(),
                                fwVersion = parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<PsModelBelneLix?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PsModelBelneLix> = Creator()
        }
}
