/*
 * Holds app-side data for one product, tagged with thingName, and round-trips it through a Parcel
 * in the fixed order thingName, pin, settingsFinishSetup.
 */
package net.rensatix.platform.data.models.fenbeno

import android.os.Parcel
import android.os.Parcelable

data class PsSDTProductLocalData (var thingName: String,
                                  var pin: String,
                                  var settingsFinishSetup: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.thingName)
        parcel.writeString(pin)
        // The flag is stored as 1 or 0, and createFromParcel reads any non-zero int as true.
        parcel.writeInt(if (this.settingsFinishSetup) 1 else 0)
    }



    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsSDTProductLocalData>  = object : Parcelable.Creator<PsSDTProductLocalData> {
            // Both strings are asserted non-null, so a null at either slot throws before the
            // object is built.
            override fun createFromParcel(parcel: Parcel): PsSDTProductLocalData {
                return PsSDTProductLocalData(
                        thingName = parcel.readString()!!,
                        pin = parcel.readString()!!,
                        settingsFinishSetup = parcel.readInt() != 0
                )
            }

            override fun newArray(i: Int): Array<PsSDTProductLocalData?> {
                return arrayOfNulls(i)
            }
        }
    }
}
