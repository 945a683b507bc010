/*
 * Holds one product record and flattens it into a Parcel and back. A Parcel carries no field
 * names, so writeToParcel and CREATOR.createFromParcel must walk the thirteen fields in the same
 * order and with matching types. PsSDTMigratedProduct depends on this when it writes a product
 * just ahead of its local data.
 */
package net.rensatix.platform.data.models.fenbeno

import android.os.Parcel
import android.os.Parcelable

data class PsSDTProduct (var thingName: String,
                         var macAddress: String,
                         var lastReportedBatteryLevel: Int,
                         var deleted: Boolean,
                         var updatedAt: String,
                         var lastSeenOn: String,
                         var friendlyName: String,
                         var isOrientationLeft: Boolean,
                         var buttonVibrateActive: Boolean,
                         var buttonToneActive: Boolean,
                         var primaryCorrection: Int,
                         var staticLevel: Int,
                         var buttonStaticActive: Boolean) : Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.thingName)
        parcel.writeString(this.macAddress)
        parcel.writeInt(this.lastReportedBatteryLevel)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (this.deleted) 1 else 0)
        parcel.writeString(this.updatedAt)
        parcel.writeString(this.lastSeenOn)
        parcel.writeString(this.friendlyName)
        parcel.writeInt(if (this.isOrientationLeft) 1 else 0)
        parcel.writeInt(if (this.buttonVibrateActive) 1 else 0)
        parcel.writeInt(if (this.buttonToneActive) 1 else 0)
        parcel.writeInt(this.primaryCorrection)
        parcel.writeInt(this.staticLevel)
        parcel.writeInt(if (this.buttonStaticActive) 1 else 0)

    }



    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsSDTProduct>  = object : Parcelable.Creator<PsSDTProduct> {
            // Each readString result is asserted non-null with !!, so a parcel holding null at a
            // string slot throws NullPointerException instead of building a product.
            override fun createFromParcel(parcel: Parcel): PsSDTProduct {
                return PsSDTProduct(
                    thingName = parcel.readString()!!,
                    macAddress = parcel.readString()!!,
                    lastReportedBatteryLevel = parcel.readInt(),
                    deleted = parcel.readInt() != 0,
                    updatedAt = parcel.readString()!!,
                    lastSeenOn = parcel.readString()!!,
                    friendlyName = parcel.readString()!!,
                    isOrientationLeft = parcel.readInt() != 0,
                    buttonVibrateActive = parcel.readInt() != 0,
                    buttonToneActive = parcel.readInt() != 0,
                    primaryCorrection = parcel.readInt(),
                    staticLevel = parcel.readInt(),
                    buttonStaticActive = parcel.readInt() != 0
                )
            }

            // Gives Android an array of the requested size filled with nulls, used when parcelled
            // arrays are read.
            override fun newArray(i: Int): Array<PsSDTProduct?> {
                return arrayOfNulls(i)
            }
        }
    }
}
